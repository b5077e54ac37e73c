/*
 * Handles taps on the theme screen. Code 0 sets the theme resource from
 * OptionListBuilder.getThemeRes, recreates the activity and finishes it. Any other code closes the
 * screen only after an interstitial ad.
 */
package app.settings;

import android.view.View;

import com.dalvilor.chat.Advertisement.InterstitialAdManager;
import com.dalvilor.chat.main.Activity.SetThemeActivity;


import app.messages.OptionListBuilder;

public final class SetThemeClickListener implements View.OnClickListener {
    public final int actionId;
    public final SetThemeActivity activity;

    public SetThemeClickListener(SetThemeActivity setThemeActivity, int actionId) {
        this.actionId = actionId;
        this.activity = setThemeActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SetThemeActivity setThemeActivity = this.activity;
        switch (this.actionId) {
            case 0: {
                setThemeActivity.setTheme(OptionListBuilder.getThemeRes(setThemeActivity));
                setThemeActivity.recreate();
                setThemeActivity.finish();
                return;
            }
            default: {
                // SetThemeAdCallback code 1 calls finish() once the ad completes.
                InterstitialAdManager.showInterstitial(setThemeActivity, new SetThemeAdCallback(setThemeActivity, 1));
                return;
            }
        }
    }
}
