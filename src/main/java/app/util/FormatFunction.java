package app.util;

import com.dalvilor.chat.models.SimpleContact;

import app.dialogs.MessageDetailsDialog;
import kotlin.jvm.functions.Function1;

/** Type 10: one participant of a message's details as "name (number)", or the number alone. */
public final class FormatFunction implements Function1 {
    public final Object target;
    public final int type;

    public FormatFunction(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public Object invoke(Object item) {
        SimpleContact contact = (SimpleContact) item;
        // A contact without numbers is formatted with an empty number instead of failing. type is
        // never read.
        String number = contact.phoneNumbers.isEmpty() ? "" : contact.phoneNumbers.get(0).value;
        return MessageDetailsDialog.formatNameAndNumber(contact.name, number);
    }
}
