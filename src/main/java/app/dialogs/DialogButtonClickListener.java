/*
 * Button handler for a confirmation prompt: it dismisses the prompt's dialog if one is held, then
 * runs the positive or negative action chosen by the button index given at construction.
 */
package app.dialogs;

import android.content.DialogInterface;

import app.alert.AdsState;
import app.functions.Action;
import app.prompts.ConfirmationPrompt;

public final class DialogButtonClickListener implements DialogInterface.OnClickListener {
    public final int buttonIndex;
    public final ConfirmationPrompt callbackHolder;

    public DialogButtonClickListener(ConfirmationPrompt prompt, int buttonIndex) {
        super();
        this.buttonIndex = buttonIndex;
        this.callbackHolder = prompt;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int index = this.buttonIndex;
        ConfirmationPrompt prompt = this.callbackHolder;
        // Index 0 runs onPositive and every other index runs onNegative; both branches dismiss
        // first, so the action runs after the dialog closes, and both actions must be non-null.
        switch (index) {
            case 0: {
                AdsState adsState = (AdsState) prompt.dialog;
                if (adsState != null) {
                    adsState.dismiss();
                }
                ((Action) prompt.onPositive).invoke();
                return;
            }
            default: {
                AdsState adsState = (AdsState) prompt.dialog;
                if (adsState != null) {
                    adsState.dismiss();
                }
                ((Action) prompt.onNegative).invoke();
                return;
            }
        }
    }
}
