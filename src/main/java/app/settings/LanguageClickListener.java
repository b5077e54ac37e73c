/*
 * Shows an interstitial on LanguageActivity and then runs a LanguageAction. caseIndex 0 maps to
 * action 2, which LanguageAction treats as its default and so finishes the activity, while any
 * other index maps to action 1.
 */
package app.settings;

import android.view.View;

import com.dalvilor.chat.Advertisement.InterstitialAdManager;
import com.dalvilor.chat.main.Activity.LanguageActivity;

public final class LanguageClickListener implements View.OnClickListener {
    public final LanguageActivity activity;
    public final int caseIndex;
    @Override
    public void onClick(View view) {
        switch (this.caseIndex) {
            default:
                InterstitialAdManager.showInterstitial(this.activity, new LanguageAction(this.activity, 1));
                return;
            case 0:
                InterstitialAdManager.showInterstitial(this.activity, new LanguageAction(this.activity, 2));
        }
    }
    public LanguageClickListener(LanguageActivity activity,int caseIndex){
        this.caseIndex = caseIndex;
        this.activity = activity;
    }
}
