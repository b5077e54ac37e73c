/*
 * Handles taps on the settings screen: each instance is bound to one view with an action code that
 * picks the branch in onClick. Some branches flip a boolean preference, and the font toggle then
 * recreates the activity. Others open an OptionPickerDialog whose choice returns through
 * MainSettingValueListener. Navigation goes through InterstitialAdManager with a
 * MainSettingAdCallback, so the next screen opens only after the ad, and one branch hands off to
 * the system notification settings. Preferences are read and written through the AppPreferences
 * from ActivityUtils.getConfig and saved with apply().
 */
package app.settings;

import kotlin.collections.CollectionsKt;
import android.content.Intent;
import android.view.View;

import com.dalvilor.chat.Advertisement.InterstitialAdManager;
import com.dalvilor.chat.R;
import com.dalvilor.chat.main.Activity.MainSettingActivity;

import app.generated.misc.TaggedHolder;
import config.AppPreferences;
import app.dialogs.OptionPickerDialog;
import conversation.DialogCallback;
import models.ListOption;
import utils.ActivityUtils;
import utils.DelayedAction;

import java.util.ArrayList;
import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;

/** Click handlers of the settings screen, selected by {@code actionId}. */
public final class MainSettingClickHandler implements View.OnClickListener {
    /**
     * Fixed at construction. Codes 0 to 18 each pick a branch, and any other value falls through
     * to the delayed progress action at the end.
     */
    public final int actionId;
    public final MainSettingActivity activity;

    public MainSettingClickHandler(MainSettingActivity mainSettingActivity, int actionId) {
        this.actionId = actionId;
        this.activity = mainSettingActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        final MainSettingActivity mainSettingActivity = this.activity;
        switch (this.actionId) {
            case 0: {
                // Cases 0 and 1 are identical, so two views can drive the same system font toggle.
                // The stored flag is inverted, and the activity is then recreated so every view is
                // rebuilt with the new font.
                if (!ActivityUtils.getConfig(mainSettingActivity).isUsingSystemFont()) {
                    ActivityUtils.getConfig(mainSettingActivity).prefs.edit().putBoolean("IS_USING_SYSTEM_FONT", true).apply();
                } else {
                    ActivityUtils.getConfig(mainSettingActivity).prefs.edit().putBoolean("IS_USING_SYSTEM_FONT", false).apply();
                }
                // apply() updates the in-memory preferences at once, so the recreated activity
                // already reads the new flag even if the disk write is still pending.
                mainSettingActivity.recreate();
                return;
            }
            case 1: {
                if (!ActivityUtils.getConfig(mainSettingActivity).isUsingSystemFont()) {
                    ActivityUtils.getConfig(mainSettingActivity).prefs.edit().putBoolean("IS_USING_SYSTEM_FONT", true).apply();
                } else {
                    ActivityUtils.getConfig(mainSettingActivity).prefs.edit().putBoolean("IS_USING_SYSTEM_FONT", false).apply();
                }
                mainSettingActivity.recreate();
                return;
            }
            case 2: {
                // Closing waits for the ad: MainSettingAdCallback action 4 calls finish() only
                // after the ad completes.
                InterstitialAdManager.showInterstitial(mainSettingActivity, new MainSettingAdCallback(mainSettingActivity, 4));
                return;
            }
            case 3: {
                // Each option holds a label, an id used for preselection and a byte limit as its
                // value. The limits are multiples of 1024, for example 614400 = 600 × 1024, and -1
                // pairs with the none label and is also the default read below.
                ListOption[] options = {new ListOption(mainSettingActivity.getString(R.string.mms_file_size_limit_none), 7, -1L), new ListOption(mainSettingActivity.getString(R.string.mms_file_size_limit_2mb), 6, 2097152L), new ListOption(mainSettingActivity.getString(R.string.mms_file_size_limit_1mb), 5, 1048576L), new ListOption(mainSettingActivity.getString(R.string.mms_file_size_limit_600kb), 4, 614400L), new ListOption(mainSettingActivity.getString(R.string.mms_file_size_limit_300kb), 3, 307200L), new ListOption(mainSettingActivity.getString(R.string.mms_file_size_limit_200kb), 2, 204800L), new ListOption(mainSettingActivity.getString(R.string.mms_file_size_limit_100kb), 1, 102400L)};
                ArrayList list = CollectionsKt.arrayListOf(options);
                Object matchingOption = null;
                // A linear search for the first option whose value equals the stored limit. The
                // preference is re-read on every pass, with -1 when unset, so an unset preference
                // matches the none option.
                Iterator it = list.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    Object next = it.next();
                    // areEqual compares the boxed option value with the boxed stored long by
                    // equality, so equal numbers match even when they are separate objects.
                    if (Intrinsics.areEqual(((ListOption) next).value, ActivityUtils.getConfig(mainSettingActivity).prefs.getLong("mms_file_size_limit", -1L))) {
                        matchingOption = next;
                        break;
                    }
                }
                // When the stored value matches no option, matchingOption stays null and the picker
                // preselects id 7, the "none" entry.
                ListOption listOption = (ListOption) matchingOption;
                // The chosen value goes to MainSettingValueListener action 1, which stores it and
                // refreshes the subtitle text.
                new OptionPickerDialog(mainSettingActivity, list, listOption != null ? listOption.id : 7, 0, new MainSettingValueListener(mainSettingActivity, 1), 56);
                return;
            }
            case 4: {
                // Opens the archive screen after the ad, through callback code 1.
                InterstitialAdManager.showInterstitial(mainSettingActivity, new MainSettingAdCallback(mainSettingActivity, 1));
                return;
            }
            case 5: {
                // Cases 5, 7 and 15 flip their switch first and then store its new state. Cases 6,
                // 8 and 16 store the switch's current state without toggling it.
                mainSettingActivity.getBinding().toggleThird.toggle();
                AppPreferences appPrefs = ActivityUtils.getConfig(mainSettingActivity);
                boolean isChecked = mainSettingActivity.getBinding().toggleThird.isChecked();
                appPrefs.prefs.edit().putBoolean("use_simple_characters", isChecked).apply();
                return;
            }
            case 6: {
                AppPreferences appPrefs = ActivityUtils.getConfig(mainSettingActivity);
                boolean isChecked = mainSettingActivity.getBinding().toggleThird.isChecked();
                appPrefs.prefs.edit().putBoolean("use_simple_characters", isChecked).apply();
                return;
            }
            case 7: {
                mainSettingActivity.getBinding().toggleSecond.toggle();
                AppPreferences appPrefs = ActivityUtils.getConfig(mainSettingActivity);
                boolean isChecked = mainSettingActivity.getBinding().toggleSecond.isChecked();
                appPrefs.prefs.edit().putBoolean("send_on_enter", isChecked).apply();
                return;
            }
            case 8: {
                AppPreferences appPrefs = ActivityUtils.getConfig(mainSettingActivity);
                boolean isChecked = mainSettingActivity.getBinding().toggleSecond.isChecked();
                appPrefs.prefs.edit().putBoolean("send_on_enter", isChecked).apply();
                return;
            }
            case 9: {
                // Callback code 6 has no case of its own in MainSettingAdCallback, so it reaches
                // that class's default branch, which opens the theme screen.
                InterstitialAdManager.showInterstitial(mainSettingActivity, new MainSettingAdCallback(mainSettingActivity, 6));
                return;
            }
            case 10: {
                // Opens the system notification settings page for this app, which is identified by
                // its package name through the standard extra.
                Intent intent = new Intent("android.settings.APP_NOTIFICATION_SETTINGS");
                intent.putExtra("android.provider.extra.APP_PACKAGE", mainSettingActivity.getPackageName());
                mainSettingActivity.startActivity(intent);
                return;
            }
            case 11: {
                // Code 11 reaches the language screen through callback 2, code 12 the blocked
                // screen through callback 5, and code 14 the swipe actions through callback 3.
                InterstitialAdManager.showInterstitial(mainSettingActivity, new MainSettingAdCallback(mainSettingActivity, 2));
                return;
            }
            case 12: {
                InterstitialAdManager.showInterstitial(mainSettingActivity, new MainSettingAdCallback(mainSettingActivity, 5));
                return;
            }
            case 13: {
                // Here id and value are the same index, 0 to 3, so textSizeIndex() preselects
                // directly. MainSettingValueListener action 0 stores the pick as font_size.
                ListOption[] options = {new ListOption(mainSettingActivity.getString(R.string.small), 0, 0), new ListOption(mainSettingActivity.getString(R.string.medium), 1, 1), new ListOption(mainSettingActivity.getString(R.string.large), 2, 2), new ListOption(mainSettingActivity.getString(R.string.extra_large), 3, 3)};
                new OptionPickerDialog(mainSettingActivity, CollectionsKt.arrayListOf(options), ActivityUtils.getConfig(mainSettingActivity).textSizeIndex(), 0, new MainSettingValueListener(mainSettingActivity, 0), 56);
                return;
            }
            case 14: {
                InterstitialAdManager.showInterstitial(mainSettingActivity, new MainSettingAdCallback(mainSettingActivity, 3));
                return;
            }
            case 15: {
                mainSettingActivity.getBinding().toggleFirst.toggle();
                AppPreferences appPrefs = ActivityUtils.getConfig(mainSettingActivity);
                boolean isChecked = mainSettingActivity.getBinding().toggleFirst.isChecked();
                appPrefs.prefs.edit().putBoolean("enable_delivery_reports", isChecked).apply();
                return;
            }
            case 16: {
                AppPreferences appPrefs = ActivityUtils.getConfig(mainSettingActivity);
                boolean isChecked = mainSettingActivity.getBinding().toggleFirst.isChecked();
                appPrefs.prefs.edit().putBoolean("enable_delivery_reports", isChecked).apply();
                return;
            }
            case 17: {
                DialogCallback dialogCallback = new DialogCallback(3);
                // The holder is not kept, so any effect comes from its constructor.
                new TaggedHolder(mainSettingActivity, dialogCallback);
                return;
            }
            case 18: {
                // Values 1, 2 and -1 are passed as both id and value. getNightMode() preselects by
                // id, and action 2 stores the pick as theme_style.
                ListOption[] options = {new ListOption(mainSettingActivity.getString(R.string.light), 1, 1), new ListOption(mainSettingActivity.getString(R.string.dark), 2, 2), new ListOption(mainSettingActivity.getString(R.string.system), -1, -1)};
                new OptionPickerDialog(mainSettingActivity, CollectionsKt.arrayListOf(options), ActivityUtils.getConfig(mainSettingActivity).getNightMode(), 0, new MainSettingValueListener(mainSettingActivity, 2), 56);
                return;
            }
            default: {
                // The progress view is shown at once, and DelayedAction code 4 runs on the
                // activity's handler 2000 ms later.
                mainSettingActivity.getBinding().progressView.setVisibility(View.VISIBLE);
                mainSettingActivity.handler.postDelayed(new DelayedAction(mainSettingActivity, 4), 2000L);
                return;
            }
        }
    }
}
