package models;

/** A contact's phone number. */
public final class PhoneNumber {
    public final String value;

    /**
     * value is the number as stored; isNumberBlocked strips formatting itself.
     */
    public PhoneNumber(String value) {
        this.value = value;
    }
}
