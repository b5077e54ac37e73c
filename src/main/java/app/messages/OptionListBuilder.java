package app.messages;

import android.content.Context;

import com.dalvilor.chat.R;

import java.util.ArrayList;

import utils.ActivityUtils;

/** Theme lookups for the stored theme colour, and a list helper (Room also names a DAO here). */
public abstract class OptionListBuilder {
    /** The swatches of the theme screen and the theme style of each. */
    static final int[] THEME_COLORS = {0xFF007AF5, 0xFFFFC107, 0xFF2196F3, 0xFF607D8B, 0xFF795548, 0xFF00BCD4, 0xFFFF5722,
            0xFF673AB7, 0xFF4CAF50, 0xFF9E9E9E, 0xFF3F51B5, 0xFF03A9F4, 0xFF8BC34A, 0xFFCDDC39, 0xFFFF9800, 0xFFE91E63,
            0xFF9C27B0, 0xFFF44336, 0xFF009688, 0xFFFFEB3B};
    /**
     * This array is index-aligned with THEME_COLORS: entry i is the style of colour i, so both
     * arrays must keep the same length and order.
     */
    static final int[] THEME_STYLES = {R.style.AppTheme, R.style.AppTheme_Amber, R.style.AppTheme_Blue, R.style.AppTheme_BlueGrey,
            R.style.AppTheme_Brown, R.style.AppTheme_Cyan, R.style.AppTheme_DeepOrange, R.style.AppTheme_DeepPurple,
            R.style.AppTheme_Green, R.style.AppTheme_Grey, R.style.AppTheme_Indigo, R.style.AppTheme_LightBlue,
            R.style.AppTheme_LightGreen, R.style.AppTheme_Lime, R.style.AppTheme_Orange, R.style.AppTheme_Pink,
            R.style.AppTheme_Purple, R.style.AppTheme_Red, R.style.AppTheme_Teal, R.style.AppTheme_Yellow};

    /** The theme style of the stored theme colour. */
    public static int getThemeRes(Context context) {
        return getThemeRes(ActivityUtils.getConfig(context).getThemeColor());
    }

    /** The theme style of a swatch colour; AppTheme for any other colour. */
    public static int getThemeRes(int color) {
        // The first match wins, e.g. 0xFF2196F3 is at index 2 and gives AppTheme_Blue.
        for (int i = 0; i < THEME_COLORS.length; i++) {
            if (THEME_COLORS[i] == color) {
                return THEME_STYLES[i];
            }
        }
        // A colour that is not a swatch gets the same style as swatch index 0.
        return R.style.AppTheme;
    }

    /** Calls onChange with the field's text after each change. */
    public static void onTextChanged(android.widget.EditText field, kotlin.jvm.functions.Function1 onChange) {
        field.addTextChangedListener(new android.text.TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // This fires once per edit, after the change, so the callback sees the field's final
            // text.
            public void afterTextChanged(android.text.Editable s) {
                onChange.invoke(s.toString());
            }
        });
    }

    /** The ids of the messages in the list. */
    public static java.util.HashSet<Long> toIds(ArrayList list) {
        // Duplicate ids collapse into one entry, and every item must be a Message or the cast
        // throws.
        java.util.HashSet<Long> ids = new java.util.HashSet<>();
        for (Object item : list) {
            ids.add(((model.Message) item).id);
        }
        return ids;
    }
}
