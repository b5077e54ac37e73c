/*
 * Turns a vCard phone or email property into a localised label taken from its first type
 * parameter: cell, home and work have their own strings, and any other value reads as Other.
 */
package contacts;

import android.content.Context;

import com.dalvilor.chat.R;

import java.util.List;

import ezvcard.parameter.VCardParameter;
import ezvcard.property.Email;
import ezvcard.property.Telephone;
import ezvcard.property.VCardProperty;

/** Labels of vCard phone numbers and emails, from their first type (mobile, home, work, other). */
public final class ContactLabels {
    private ContactLabels() {
    }

    public static String getLabel(Context context, VCardProperty property) {
        List types;
        if (property instanceof Telephone) {
            types = ((Telephone) property).getTypes();
        } else if (property instanceof Email) {
            types = ((Email) property).getTypes();
        } else {
            // Other property kinds get an empty label, not Other.
            return "";
        }
        // With no type parameters the value is empty, which the switch sends to Other.
        String type = types.isEmpty() ? "" : ((VCardParameter) types.get(0)).getValue();
        switch (type) {
            case "cell": return context.getString(R.string.mobile);
            case "home": return context.getString(R.string.home);
            case "work": return context.getString(R.string.work);
            default: return context.getString(R.string.other);
        }
    }
}
