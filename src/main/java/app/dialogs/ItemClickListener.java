/*
 * Shared click handler for list rows, where the kind decides how the data object and row position
 * are read: an option picker entry, a blocked-conversation row, or a theme colour swatch. Each
 * branch looks up the item at the stored position in the owner's list and acts on it.
 */
package app.dialogs;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import conversations.BlockedListAdapter;
import config.AppPreferences;
import helpers.BackgroundExecutor;
import kotlin.jvm.functions.Function3;
import model.Conversation;
import models.ListOption;
import app.settings.SetThemeHolder;
import utils.ActivityUtils;

import java.util.List;

public final class ItemClickListener implements View.OnClickListener {
    public final Object data;
    public final int kind;
    public final int position;

    public ItemClickListener(int position, int kind, Object data) {
        this.kind = kind;
        this.data = data;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        int index = this.position;
        Object target = this.data;
        switch (this.kind) {
            case 0: {
                OptionPickerDialog picker = (OptionPickerDialog) target;
                // Clicks are ignored while the picker is not selectable; otherwise the chosen
                // option's value goes to the callback before the dialog, when present, is
                // dismissed.
                if (picker.isSelectable) {
                    Object value = ((ListOption) picker.itemsState.get(index)).value;
                    picker.callback.invoke(value);
                    AlertDialog dialog = picker.dialog;
                    if (dialog != null) {
                        dialog.dismiss();
                        return;
                    }
                    return;
                }
                return;
            }
            case 1: {
                BlockedListAdapter listAdapter = (BlockedListAdapter) target;
                Function3 listener = (Function3) listAdapter.listener;
                List conversations = listAdapter.items;
                // The listener unblocks the number shown, removes its row and announces the removal.
                listener.invoke(((Conversation) conversations.get(index)).phoneNumber, ((Conversation) conversations.get(index)).threadId, index);
                return;
            }
            default: {
                // This branch expects the data to be a BlockedListAdapter whose listener is a
                // SetThemeHolder, which supplies the activity and the colour list.
                SetThemeHolder setThemeHolder = (SetThemeHolder) ((BlockedListAdapter) target).listener;
                Activity activity = setThemeHolder.activity;
                AppPreferences preferences = ActivityUtils.getConfig(activity);
                // The colour is stored as a number and narrowed from long to int, keeping only its
                // low 32 bits, which is where an ARGB colour lives.
                int color = (int) ((Number) setThemeHolder.items.get(index)).longValue();
                // apply() updates the in-memory preferences at once and writes to disk in the
                // background, so the new colour is readable when recreate() rebuilds the activity.
                preferences.prefs.edit().putInt("app_theme_color", color).apply();
                // Reading the static field makes sure BackgroundExecutor is initialised
                // Recreating the activity applies the new theme colour.
                activity.recreate();
                return;
            }
        }
    }
}
