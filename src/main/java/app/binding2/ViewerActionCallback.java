/*
 * Loads vCards from a content uri and acts on the entries shown in the viewer. The four-argument
 * form is the loader: invoke() parses the stream and passes the list to a type-0 callback, which
 * posts a ListUpdateTask of type 11 to the main thread. Any other type, through invoke(Object),
 * handles a tapped entry by dialing a phone number or starting an email.
 */
package app.binding2;

import android.content.Intent;
import android.net.Uri;
import android.telephony.PhoneNumberUtils;

import com.dalvilor.chat.activities.ViewerActivity;

import java.io.InputStream;
import java.util.List;

import app.executor.ListUpdateTask;
import ezvcard.Ezvcard;
import ezvcard.property.Email;
import ezvcard.property.Telephone;
import ezvcard.property.VCardProperty;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import model.VCardEntry;
import utils.ActivityUtils;

public final class ViewerActionCallback implements Function1, Function0 {
    public final int type;
    public final ViewerActivity activity;

    public final Uri uri;
    public final Function0 onError;

    /**
     * This form leaves uri and onError null, and only invoke() reads them.
     */
    public ViewerActionCallback(ViewerActivity activity, int type) {
        this.type = type;
        this.activity = activity;
        this.uri = null;
        this.onError = null;
    }

    /** Type 7: the loader run off the main thread; it parses the vCards at uri, or calls onError when it can't. */
    public ViewerActionCallback(ViewerActivity activity, Uri uri, Function0 onError, int type) {
        this.type = type;
        this.activity = activity;
        this.uri = uri;
        this.onError = onError;
    }

    @Override
    public final Object invoke() {
        List cards;
        // try-with-resources closes the stream on both paths. Any failure to open or parse runs
        // onError on the main thread and returns without updating the list.
        try (InputStream stream = activity.getContentResolver().openInputStream(uri)) {
            cards = Ezvcard.parse(stream).all();
        } catch (Exception e) {
            activity.runOnUiThread(() -> onError.invoke());
            return Unit.INSTANCE;
        }
        return new ViewerActionCallback(activity, 0).invoke(cards);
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
                // Objects that are not a VCardEntry, and entries whose property is neither a
                // Telephone nor an Email, do nothing.
                VCardEntry contactItem = obj instanceof VCardEntry ? (VCardEntry) obj : null;
                if (contactItem != null) {
                    VCardProperty kind = contactItem.kind;
                    String value = contactItem.value;
                    if (kind instanceof Telephone) {
                        // normalizeNumber keeps digits and a plus sign and maps letters to keypad
                        // digits, so (555) 123-4567 becomes 5551234567.
                        String number = PhoneNumberUtils.normalizeNumber(value);
                        ActivityUtils.dialNumber(activity, number);
                    } else if (kind instanceof Email) {
                        Intent intent = new Intent("android.intent.action.SENDTO");
                        intent.setData(Uri.fromParts("mailto", value, null));
                        ActivityUtils.launchIntent(activity, intent);
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
