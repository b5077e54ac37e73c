package config;

import androidx.appcompat.app.AppCompatDelegate;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;

import java.util.HashSet;
import java.util.Set;

/** The app's settings, kept in one SharedPreferences file. */
public class AppPreferences {
    public final Context context;
    public final SharedPreferences prefs;

    public AppPreferences(Context context) {
        this.context = context;
        // MODE_PRIVATE keeps the file readable only by this app.
        this.prefs = context.getSharedPreferences("Prefs", Context.MODE_PRIVATE);
    }

    /** The ARGB theme colour picked on the theme screen; the first swatch by default. */
    public int getThemeColor() {
        return prefs.getInt("app_theme_color", 0xFF007AF5);
    }

    /** AppCompatDelegate night mode: 1 light, 2 dark, -1 follow the system. */
    public int getNightMode() {
        return prefs.getInt("theme_style", AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    public boolean isDarkTheme() {
        int mode = getNightMode();
        // Follow-system reads the current configuration's night bit, so the result can change
        // whenever the system theme changes.
        return mode == AppCompatDelegate.MODE_NIGHT_YES || (mode == AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM && (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES);
    }

    /** Font size: 0 small, 1 medium, 2 large, 3 extra large. */
    public int textSizeIndex() {
        return prefs.getInt("font_size", 1);
    }

    public boolean isUsingSystemFont() {
        return prefs.getBoolean("IS_USING_SYSTEM_FONT", false);
    }

    /** Swipe action ids (ActivityUtils.getSwipeName); 0 is none. */
    public int getLeftAction() {
        return prefs.getInt("left_action", 0);
    }

    public int getRightAction() {
        return prefs.getInt("right_action", 0);
    }

    /** The date pattern chosen in the date & time format dialog. */
    public String getDateFormat() {
        return prefs.getString("date_format", "dd-MM-yyyy");
    }

    /** Thread ids (as strings) of the pinned conversations. */
    public Set<String> getPinnedConversations() {
        // Do not modify the returned set in place. Copy it, edit the copy, then store the copy.
        return prefs.getStringSet("pinned_conversations", new HashSet<>());
    }

    public String getLanguage() {
        // A missing setting falls back to "en".
        return prefs.getString("change_app_language", "en");
    }
}
