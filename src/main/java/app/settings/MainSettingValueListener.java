/*
 * Receives the value picked in an OptionPickerDialog opened by MainSettingClickHandler and stores
 * it. Action 0 writes font_size, action 1 writes mms_file_size_limit, and any other code writes
 * theme_style. Each branch then refreshes the screen, either fully with recreate() or by updating
 * a single text.
 */
package app.settings;

import android.util.Log;

import com.dalvilor.chat.main.Activity.MainSettingActivity;


import config.AppPreferences;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import utils.ActivityUtils;

public final class MainSettingValueListener implements Function1 {
    public final int actionId;
    public final MainSettingActivity activity;

    public MainSettingValueListener(MainSettingActivity mainSettingActivity, int actionId) {
        this.actionId = actionId;
        this.activity = mainSettingActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        // Function1 must return an object, and Unit.INSTANCE is returned on every path.
        Unit result = Unit.INSTANCE;
        MainSettingActivity mainSettingActivity = this.activity;
        switch (this.actionId) {
            case 0: {
                Log.d("TAG", "setupFontSize: " + value);
                AppPreferences appPrefs = ActivityUtils.getConfig(mainSettingActivity);
                // The cast requires an Integer. The text size picker supplies indexes 0 to 3, and
                // the activity is recreated so the new size applies.
                appPrefs.prefs.edit().putInt("font_size", (Integer) value).apply();
                mainSettingActivity.recreate();
                return result;
            }
            case 1: {
                AppPreferences appPrefs = ActivityUtils.getConfig(mainSettingActivity);
                // A Long is required here, matching limits such as 2097152L or -1L. Only the
                // subtitle text is refreshed; the activity is not recreated.
                appPrefs.prefs.edit().putLong("mms_file_size_limit", (Long) value).apply();
                mainSettingActivity.getBinding().emptySubtext.setText(mainSettingActivity.getMmsFileSizeLimitText());
                return result;
            }
            default: {
                Log.d("TAG", "setupFontSize: " + value);
                AppPreferences appPrefs = ActivityUtils.getConfig(mainSettingActivity);
                // Receives 1, 2 or -1 from the theme picker. The footnote is updated and then the
                // activity is recreated.
                appPrefs.prefs.edit().putInt("theme_style", (Integer) value).apply();
                mainSettingActivity.getBinding().footnote.setText(ActivityUtils.getThemeStyleName(mainSettingActivity));
                mainSettingActivity.recreate();
                return result;
            }
        }
    }
}
