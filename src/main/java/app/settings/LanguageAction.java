/*
 * Runs after an interstitial ad on LanguageActivity. In case 1, when languageScreenAvailable is
 * set, the activity returns RESULT_OK and finishes; otherwise set_language_screen is stored as
 * true in the config prefs and MainActivity is started. Case 0 does the super back-press, and any
 * other index finishes the activity.
 */
package app.settings;

import android.app.Activity;
import android.content.Intent;

import com.dalvilor.chat.activities.MainActivity;
import com.dalvilor.chat.Advertisement.AdCompletionListener;
import com.dalvilor.chat.main.Activity.LanguageActivity;

import utils.ActivityUtils;

public final class LanguageAction implements AdCompletionListener {
    public final LanguageActivity activity;
    public final int caseIndex;

    @Override
    public void onAdCompleted() {
        switch (this.caseIndex){
            case 1:
                LanguageActivity languageActivity = this.activity;
                if(languageActivity.languageScreenAvailable){
                    languageActivity.setResult(Activity.RESULT_OK,new Intent());
                    languageActivity.finish();
                    return;
                }else {
                    // apply() queues the write without blocking; unlike the other branch, this one
                    // does not call finish().
                    ActivityUtils.getConfig(languageActivity).prefs.edit().putBoolean("set_language_screen",true).apply();
                    languageActivity.startActivity(new Intent(languageActivity, MainActivity.class));
                    return;
                }
            default:
                this.activity.finish();
                return;
            case 0:
                LanguageActivity.invokeSuperOnBackPressed(this.activity);
        }

    }

    public LanguageAction(LanguageActivity activity,int caseIndex){
        this.caseIndex = caseIndex;
        this.activity = activity;
    }
}
