/*
 * Static helpers for two jobs: building a contact name from a parsed vCard, and reading a cursor
 * column by name. The cursor readers look up the column index on every call and then read the
 * current row.
 */
package helpers;

import android.database.Cursor;

import ezvcard.VCard;
import ezvcard.property.FormattedName;
import ezvcard.property.StructuredName;

/** Contact name and cursor column helpers. */
public final class CursorHelper {
    private CursorHelper() {
    }

    /** The vCard's formatted name, else its given and family names, else "". */
    public static String getDisplayName(VCard vCard) {
        FormattedName formattedName = vCard.getFormattedName();
        // An empty formatted name counts as missing and falls through to the structured name.
        if (formattedName != null && formattedName.getValue() != null && !formattedName.getValue().isEmpty()) {
            return formattedName.getValue();
        }
        StructuredName structuredName = vCard.getStructuredName();
        if (structuredName == null) {
            return "";
        }
        // Missing parts become empty strings, and trim removes the extra space. Given "Ana" with
        // no family name gives "Ana "; trim turns it into "Ana". With both parts missing the
        // result is "".
        String given = structuredName.getGiven() == null ? "" : structuredName.getGiven();
        String family = structuredName.getFamily() == null ? "" : structuredName.getFamily();
        return (given + " " + family).trim();
    }

    public static long getLongValue(Cursor cursor, String column) {
        // getColumnIndexOrThrow throws IllegalArgumentException when the cursor lacks the column.
        return cursor.getLong(cursor.getColumnIndexOrThrow(column));
    }

    public static String getStringValue(Cursor cursor, String column) {
        return cursor.getString(cursor.getColumnIndexOrThrow(column));
    }

    /**
     * getString and getLong are aliases for the Value methods and return the same results.
     */
    public static String getString(Cursor cursor, String column) {
        return getStringValue(cursor, column);
    }

    public static long getLong(Cursor cursor, String column) {
        return getLongValue(cursor, column);
    }

    public static int getInt(Cursor cursor, String column) {
        return cursor.getInt(cursor.getColumnIndexOrThrow(column));
    }
}
