/*
 * Runs the settings screen's next step once an interstitial ad has finished.
 * MainSettingClickHandler creates an instance with an action code and passes it to
 * InterstitialAdManager. onAdCompleted then switches on that code to open a sub-screen, close the
 * screen or run the activity's back-press helper, so the navigation always comes after the ad.
 */
package app.settings;

import android.content.Intent;

import com.dalvilor.chat.activities.ArchivedActivity;
import com.dalvilor.chat.Advertisement.AdCompletionListener;
import com.dalvilor.chat.main.Activity.BlockedScreenActivity;
import com.dalvilor.chat.main.Activity.LanguageActivity;
import com.dalvilor.chat.main.Activity.MainSettingActivity;
import com.dalvilor.chat.main.Activity.SetThemeActivity;
import com.dalvilor.chat.main.Activity.SwipeActionActivity;

public final class MainSettingAdCallback implements AdCompletionListener {
    /**
     * Set by the caller. 0 is the back press, 1 archive, 2 language, 3 swipe actions, 4 finish and
     * 5 the blocked list; any other value, such as the 6 sent by the click handler, opens the
     * theme screen.
     */
    public final int actionId;
    public final MainSettingActivity activity;

    public MainSettingAdCallback(MainSettingActivity mainSettingActivity, int actionId) {
        this.actionId = actionId;
        this.activity = mainSettingActivity;
    }

    @Override // com.dalvilor.chat.Advertisement.AdCompletionListener
    public final void onAdCompleted() {
        MainSettingActivity mainSettingActivity = this.activity;
        switch (this.actionId) {
            case 0:
                MainSettingActivity.invokeSuperOnBackPressed(mainSettingActivity);
                return;
            case 1: {
                mainSettingActivity.startActivity(new Intent(mainSettingActivity, ArchivedActivity.class));
                return;
            }
            case 2: {
                mainSettingActivity.startActivity(new Intent(mainSettingActivity, LanguageActivity.class).putExtra("language_screen_available", true));
                return;
            }
            case 3: {
                mainSettingActivity.startActivity(new Intent(mainSettingActivity, SwipeActionActivity.class));
                return;
            }
            case 4: {
                mainSettingActivity.finish();
                return;
            }
            case 5: {
                mainSettingActivity.startActivity(new Intent(mainSettingActivity, BlockedScreenActivity.class));
                return;
            }
            // The default branch catches code 6 and any unexpected code, so an unknown value still
            // lands on the theme screen rather than doing nothing.
            default: {
                mainSettingActivity.startActivity(new Intent(mainSettingActivity, SetThemeActivity.class));
                return;
            }
        }
    }
}
