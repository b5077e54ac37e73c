/*
 * Deferred action bound to a controller and a conversation target, with mode choosing what invoke
 * does. Mode 0 passes the controller's activity and the target's id, name and address to k_2.s.
 * Mode 2 shows an interstitial through InterstitialAdManager, handing it a DeferredAction built
 * from the controller, code 17 and the target. Mode 1 and any other mode call onTargetSelected on
 * the controller directly. invoke always returns Unit.INSTANCE.
 */
package conversation;

import app.binding2.BaseActivity;
import callbacks.DeferredAction;
import com.facebook.appevents.k_2;
import com.dalvilor.chat.Advertisement.InterstitialAdManager;
import core.Unit;
import functions.Action;
import models.ConversationTarget;

public final class ConversationActionInvoker implements Action {
    public final int mode;

    public final ConversationActionController controller;

    public final ConversationTarget target;

    public ConversationActionInvoker(ConversationActionController qKMessengerController, ConversationTarget qkConversation, int i) {
        this.mode = i;
        this.controller = qKMessengerController;
        this.target = qkConversation;
    }

    @Override
    public final Object invoke() {
        int i = this.mode;
        ConversationActionController qKMessengerController = this.controller;
        ConversationTarget qkConversation = this.target;
        switch (i) {
            case 0:
                BaseActivity qKActivity = qKMessengerController.activity;
                k_2.s(qKActivity, qkConversation.id, qkConversation.name, qkConversation.address);
                break;
            case 1:
                qKMessengerController.onTargetSelected(qkConversation);
                break;
            case 2:
                InterstitialAdManager.showInterstitial(qKMessengerController.activity, new DeferredAction(qKMessengerController, 17, qkConversation));
                break;
            default:
                qKMessengerController.onTargetSelected(qkConversation);
                break;
        }
        return Unit.INSTANCE;
    }
}
