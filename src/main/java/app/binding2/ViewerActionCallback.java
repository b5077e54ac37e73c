package app.binding2;

import android.content.Intent;
import android.net.Uri;
import android.telephony.PhoneNumberUtils;

import com.facebook.appevents.k_2;
import com.dalvilor.chat.activities.ViewerActivity;

import java.util.List;

import utils.ActivityUtils;
import functions.Function1;
import items.ContactItem;
import recipients.EmailRecipient;
import recipients.PhoneRecipient;
import recipients.Recipient;
import runnables.ListUpdateTask;
import runtime.Unit;

/**
 * Type 0 passes a loaded list to the UI thread, and any other type opens a contact entry by its
 * kind.
 */
public final class ViewerActionCallback implements Function1 {
    public final int type;
    public final ViewerActivity activity;

    public ViewerActionCallback(ViewerActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        ViewerActivity activity = this.activity;
        switch (this.type) {
            case 0: {
                List items = (List) obj;
                activity.runOnUiThread(new ListUpdateTask(activity, 11, items));
                return Unit.INSTANCE;
            }
            default: {
                // Anything other than a ContactItem, including null, is ignored.
                ContactItem contactItem = obj instanceof ContactItem ? (ContactItem) obj : null;
                if (contactItem != null) {
                    Recipient kind = contactItem.kind;
                    String value = contactItem.value;
                    if (kind instanceof PhoneRecipient) {
                        // The number is normalized before it is handed on; a kind that is neither
                        // phone nor email does nothing.
                        String number = PhoneNumberUtils.normalizeNumber(value);
                        k_2.e(activity, number, null);
                    } else if (kind instanceof EmailRecipient) {
                        Intent intent = new Intent("android.intent.action.SENDTO");
                        intent.setData(Uri.fromParts("mailto", value, null));
                        ActivityUtils.launchActivityIntent(activity, intent);
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
