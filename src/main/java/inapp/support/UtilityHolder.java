package inapp.support;

import runtime.ConstructorMarker;

// Holder class without members; the marker constructor only delegates to the private one.
public final class UtilityHolder {
    /**
     * Only delegates to the private constructor; the marker is ignored.
     */
    public UtilityHolder(ConstructorMarker marker) {
        this();
    }

    private UtilityHolder() {}
}
