/*
 * Pairs a SetThemeActivity with an untyped list of items. Both fields are final, and the list
 * reference is stored as passed.
 */
package app.settings;

import com.dalvilor.chat.main.Activity.SetThemeActivity;

import java.util.List;

public final class SetThemeHolder {
    public final SetThemeActivity activity;
    public final List items;

    public SetThemeHolder(SetThemeActivity activity, List items) {
        this.activity = activity;
        this.items = items;
    }
}
