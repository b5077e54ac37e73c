/*
 * Handles taps on the main screen. Selectors 0 to 2 show the menu, open search or open the drawer,
 * and 3 to 10 select a drawer item and close the drawer before acting. Selector 11 and any unknown
 * value open NewChatActivity after the interstitial. Drawer entries that open another screen post
 * a MainDelayedAction 200 ms later; it shows the interstitial and hands a MenuNavigator the screen
 * to open.
 */
package app.binding2;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import androidx.drawerlayout.widget.DrawerLayout;

import androidx.core.view.GravityCompat;
import utils.ActivityUtils;
import com.dalvilor.chat.Advertisement.ADSMainClass;
import com.dalvilor.chat.Advertisement.InterstitialAdManager;
import com.dalvilor.chat.R;
import com.dalvilor.chat.activities.MainActivity;

/**
 * Click handler for the main screen's search, drawer and drawer menu items; {@code selector}
 * picks the action.
 */
@SuppressWarnings("all")
public final class MainMenuClickListener implements View.OnClickListener {

	public final int selector;
	public final MainActivity activity;

	public MainMenuClickListener(MainActivity activity, int selector) {
		this.selector = selector;
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		MainActivity activity = this.activity;
		switch (selector) {
			case 0:
				// The menu is shown and also made visible explicitly.
				activity.getBinding().mainMenu.show();
				(activity.getBinding().mainMenu).setVisibility(View.VISIBLE);
				return;

			case 1:
				activity.openSearch();
				return;

			case 2: {
				DrawerLayout drawerLayout = activity.getBinding().drawerLayout;
				drawerLayout.openDrawer(GravityCompat.START);
				return;
			}

			case 3: {
				// Drawer item indices differ from selectors: selector 3 selects item 0, selector 4
				// selects item 7, and selectors 5 to 10 select items 1 to 6.
				activity.selectDrawerItem(0);
				activity.getBinding().drawerLayout.closeDrawers();
				return;
			}

			case 4: {
				activity.selectDrawerItem(7);
				activity.getBinding().drawerLayout.closeDrawers();
				// Builds a plain-text share message ending with this package's store link. The
				// chooser title is the invite string followed by " Via".
				String shareText = "Hey! Try this app and chat with your Friends.\nDownload: https://play.google.com/store/apps/details?id=" + activity.getPackageName();
				android.content.Intent intent = new android.content.Intent("android.intent.action.SEND");
				intent.setType("text/plain");
				intent.putExtra("android.intent.extra.TEXT", shareText);
				activity.startActivity(android.content.Intent.createChooser(intent, activity.getString(R.string.invite_friends) + " Via"));
				return;
			}

			case 5: {
				// The posted action runs 200 ms later on the main thread; through
				// MainDelayedAction 0 and MenuNavigator 4 it ends at ArchivedActivity.
				activity.selectDrawerItem(1);
				activity.getBinding().drawerLayout.closeDrawers();
				(new Handler(Looper.getMainLooper())).postDelayed(new MainDelayedAction(activity, 0), 200L);
				return;
			}

			case 6: {
				// Ends at LanguageActivity through MainDelayedAction 2 and MenuNavigator 3.
				activity.selectDrawerItem(2);
				activity.getBinding().drawerLayout.closeDrawers();
				(new Handler(Looper.getMainLooper())).postDelayed(new MainDelayedAction(activity, 2), 200L);
				return;
			}

			case 7: {
				// Ends at BlockedScreenActivity through MainDelayedAction 1 and MenuNavigator 2.
				activity.selectDrawerItem(3);
				activity.getBinding().drawerLayout.closeDrawers();
				(new Handler(Looper.getMainLooper())).postDelayed(new MainDelayedAction(activity, 1), 200L);
				return;
			}

			case 8: {
				// Ends at MainSettingActivity through MainDelayedAction 3 and MenuNavigator 1.
				activity.selectDrawerItem(4);
				activity.getBinding().drawerLayout.closeDrawers();
				(new Handler(Looper.getMainLooper())).postDelayed(new MainDelayedAction(activity, 3), 200L);
				return;
			}

			case 9: {
				activity.selectDrawerItem(5);
				activity.getBinding().drawerLayout.closeDrawers();

				try {
					// Tries the market link first and falls back to the web page when no installed
					// app handles it.
					activity.startActivity(new android.content.Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + activity.getPackageName())));
				} catch (ActivityNotFoundException e) {
					activity.startActivity(new android.content.Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=" + activity.getPackageName())));
				}

				return;
			}

			case 10: {
				activity.selectDrawerItem(6);
				activity.getBinding().drawerLayout.closeDrawers();
				String privacyPolicy = ADSMainClass.getPrivacyPolicy();
				// An empty privacy-policy string shows an error toast instead of opening the link.
				// The getter is called again to build the intent.
				if (privacyPolicy.length() == 0) {
					Toast.makeText(activity, "Something went wrong!", Toast.LENGTH_SHORT).show();
				} else {
					activity.startActivity(new android.content.Intent("android.intent.action.VIEW", Uri.parse(ADSMainClass.getPrivacyPolicy())));
				}

				return;
			}

			case 11:
				ActivityUtils.hideKeyboard(activity);
				InterstitialAdManager.showInterstitial(activity, new MenuNavigator(activity, 0));
				return;

			// Unknown selectors behave like 11.
			default:
				ActivityUtils.hideKeyboard(activity);
				InterstitialAdManager.showInterstitial(activity, new MenuNavigator(activity, 0));
		}
	}
}
