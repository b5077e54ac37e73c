/*
 * Acts as the completion callback given to InterstitialAdManager.showInterstitial. Selector 0
 * opens NewChatActivity, 1 MainSettingActivity, 2 BlockedScreenActivity, 3 LanguageActivity, and
 * any other value ArchivedActivity.
 */
package app.binding2;

import android.content.Context;
import android.content.Intent;

import com.dalvilor.chat.Advertisement.AdCompletionListener;
import com.dalvilor.chat.activities.ArchivedActivity;
import com.dalvilor.chat.activities.MainActivity;
import com.dalvilor.chat.activities.NewChatActivity;
import com.dalvilor.chat.main.Activity.BlockedScreenActivity;
import com.dalvilor.chat.main.Activity.LanguageActivity;
import com.dalvilor.chat.main.Activity.MainSettingActivity;

/**
 * Opens the screen chosen by {@code selector} once the interstitial ad step has finished.
 */
@SuppressWarnings("all")
public final class MenuNavigator implements AdCompletionListener {

	public final int selector;
	public final MainActivity activity;

	public MenuNavigator(MainActivity activity, int selector) {
		this.selector = selector;
		this.activity = activity;
	}

	@Override
	public final void onAdCompleted() {
		Context context = activity;
		switch (selector) {
			case 0:
				context.startActivity(new Intent(context, NewChatActivity.class));
				return;

			case 1:
				context.startActivity(new Intent(context, MainSettingActivity.class));
				return;

			case 2:
				context.startActivity(new Intent(context, BlockedScreenActivity.class));
				return;

			case 3:
				// Only the language screen gets an extra: language_screen_available set to true.
				context.startActivity(new Intent(context, LanguageActivity.class).putExtra("language_screen_available", true));
				return;

			default:
				// This intent is built from the application context instead of the activity, but
				// it is still started through the activity.
				context.startActivity(new Intent(context.getApplicationContext(), ArchivedActivity.class));
		}
	}
}
