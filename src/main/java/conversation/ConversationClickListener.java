/*
 * Click handler bound to a controller and a conversation target. Mode 0 passes the controller's
 * activity and the target's id, name and address to k_2.s. Any other mode calls onTargetSelected
 * with the target. This matches ConversationActionInvoker's modes 0 and 1, without the
 * interstitial branch.
 */
package conversation;

import app.binding2.BaseActivity;
import com.facebook.appevents.k_2;
import models.ConversationTarget;

import android.view.View;

public final class ConversationClickListener implements View.OnClickListener {
    public final int mode;

    public final ConversationActionController controller;

    public final ConversationTarget target;

    public ConversationClickListener(ConversationActionController qKMessengerController, ConversationTarget qkConversation, int i) {
        this.mode = i;
        this.controller = qKMessengerController;
        this.target = qkConversation;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        ConversationTarget qkConversation = this.target;
        ConversationActionController qKMessengerController = this.controller;
        switch (i) {
            case 0:
                BaseActivity qKActivity = qKMessengerController.activity;
                k_2.s(qKActivity, qkConversation.id, qkConversation.name, qkConversation.address);
                return;
            default:
                qKMessengerController.onTargetSelected(qkConversation);
                return;
        }
    }
}
