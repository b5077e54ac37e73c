/*
 * Value wrapper around a set of rollout assignments; its equality, hash and text all come from
 * that set.
 */
package app.rollout;

import java.util.HashSet;
import java.util.Set;

public final class RolloutsState {
    public final Set rolloutAssignments;

    public RolloutsState(HashSet assignments) {
        // The set is kept by reference, so later changes to it show through this object and its
        // hash.
        this.rolloutAssignments = assignments;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof RolloutsState) {
            Set set = ((RolloutsState) obj).rolloutAssignments;
            return this.rolloutAssignments.equals(set);
        }
        return false;
    }

    public final int hashCode() {
        // XOR with 1000003 keeps equal sets at equal hashes while differing from the set's own
        // hash.
        return this.rolloutAssignments.hashCode() ^ 1000003;
    }

    public final String toString() {
        return "RolloutsState{rolloutAssignments=" + this.rolloutAssignments + "}";
    }
}
