package app.messages;

import android.view.ActionMode;

/**
 * Base for contextual action-mode callbacks.
 */
public abstract class MessageActionModeCallback implements ActionMode.Callback {
    /**
     * Tracks whether a selection is currently active.
     */
    public boolean selectionActive;
}
