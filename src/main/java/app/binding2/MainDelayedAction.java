package app.binding2;

import android.widget.RelativeLayout;

import utils.ActivityUtils;
import com.dalvilor.chat.Advertisement.InterstitialAdManager;
import com.dalvilor.chat.activities.MainActivity;
import ui.ViewVisibility;

/**
 * Delayed actions posted by {@link MainMenuClickListener}; {@code selector} picks the action.
 */
@SuppressWarnings("all")
public final class MainDelayedAction implements Runnable {

	public final int selector;

	public final MainActivity activity;

	public MainDelayedAction(MainActivity activity, int selector) {
		this.selector = selector;
		this.activity = activity;
	}

	@Override
	public final void run() {
		// Selectors 0 to 3 show the interstitial and then open the archive, blocked, language and
		// settings screens; only 0 hides the keyboard first. Any other value shows the search holder and
		// runs searchMessages with an empty string.
		switch (selector) {
			case 0 -> {
				ActivityUtils.hideKeyboard(activity);
				InterstitialAdManager.showInterstitial(activity, new MenuNavigator(activity, 4));
			}

			case 1 -> InterstitialAdManager.showInterstitial(activity, new MenuNavigator(activity, 2));

			case 2 -> InterstitialAdManager.showInterstitial(activity, new MenuNavigator(activity, 3));

			case 3 -> InterstitialAdManager.showInterstitial(activity, new MenuNavigator(activity, 1));

			default -> {
				RelativeLayout searchHolder = activity.getBinding().searchHolder;
				ViewVisibility.show(searchHolder);
				activity.searchMessages("", true);
			}
		}
	}
}
