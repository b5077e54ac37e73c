/*
 * Click handler for a button of the shared AdsHelper dialog: action 0 runs AdsHelper.callback, and
 * any other action dismisses AdsHelper.dialog.
 */
package com.dalvilor.chat.Advertisement;

import android.view.View;

import app.generated.misc.AdsHelper;

public final class DialogClickListener implements android.view.View.OnClickListener {

    public final int action;

    public DialogClickListener(int action) {
        this.action = action;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                // This branch does not dismiss the dialog itself.
                AdsHelper.callback.onAction();
                return;
            default:
                AdsHelper.dialog.dismiss();
                return;
        }
    }
}
