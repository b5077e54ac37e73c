/*
 * Holds a fixed list of the vCard property classes the viewer shows.
 */
package model;

import ezvcard.property.Anniversary;
import ezvcard.property.Birthday;
import ezvcard.property.Email;
import ezvcard.property.Note;
import ezvcard.property.Organization;
import ezvcard.property.Telephone;

/** The vCard property classes the vCard viewer shows. */
public final class VCardPropertyTypes {
    /**
     * The array is public and can be changed; its order is the order of the types listed.
     */
    public static final Class[] supportedTypes = {Telephone.class, Email.class, Organization.class, Birthday.class, Anniversary.class, Note.class};

    private VCardPropertyTypes() {
    }
}
