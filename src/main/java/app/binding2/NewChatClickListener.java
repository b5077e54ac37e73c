/*
 * Handles the new-chat screen's clicks with one action per type: type 0 goes back, type 1 opens
 * the search view, and any other type asks for permission 5 before continuing.
 */
package app.binding2;

import android.view.View;

import com.dalvilor.chat.activities.NewChatActivity;

public final class NewChatClickListener implements View.OnClickListener {
    public final int type;
    public final NewChatActivity activity;

    public NewChatClickListener(NewChatActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        NewChatActivity activity = this.activity;
        switch (this.type) {
            case 0:
                activity.onBackPressed();
                return;
            case 1:
                activity.getBinding().searchView.show();
                // The value 0 is View.VISIBLE, so the search view is shown after the show() call.
                activity.getBinding().searchView.setVisibility(View.VISIBLE);
                return;
            default:
                // Further work is left to the NewChatActivityCallback of type 2 that is passed
                // with the request.
                activity.requestPermission(5, new NewChatActivityCallback(activity, 2));
                return;
        }
    }
}
