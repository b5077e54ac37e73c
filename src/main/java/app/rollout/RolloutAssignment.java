/*
 * Immutable value holding one rollout assignment: two ids, a parameter key and value, and a
 * template version. equals, hashCode and toString all use all five fields, so assignments with
 * equal fields count as one in a hash set such as the one RolloutsState holds.
 */
package app.rollout;

public final class RolloutAssignment extends RolloutBase {
    public final String rolloutId;
    public final String variantId;
    public final String parameterKey;
    public final String parameterValue;
    public final long templateVersion;

    public RolloutAssignment(String rolloutId, String variantId, String parameterKey, String parameterValue, long templateVersion) {
        this.rolloutId = rolloutId;
        this.variantId = variantId;
        this.parameterKey = parameterKey;
        this.parameterValue = parameterValue;
        this.templateVersion = templateVersion;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof RolloutBase) {
            RolloutAssignment rolloutAssignment = (RolloutAssignment) ((RolloutBase) obj);
            String id = rolloutAssignment.rolloutId;
            // Strings are compared by equals, and the version by ==.
            if (this.rolloutId.equals(id) && this.variantId.equals(rolloutAssignment.variantId) && this.parameterKey.equals(rolloutAssignment.parameterKey) && this.parameterValue.equals(rolloutAssignment.parameterValue) && this.templateVersion == rolloutAssignment.templateVersion) {
                return true;
            }
            return false;
        }
        return false;
    }

    public final int hashCode() {
        // Starts from the rolloutId hash XOR 1000003, then for each further string multiplies by
        // 1000003 and XORs in that hash; int overflow wraps as Java defines.
        int hashCode = ((((((((this.rolloutId.hashCode() ^ 1000003) * 1000003) ^ this.variantId.hashCode()) * 1000003) ^ this.parameterKey.hashCode()) * 1000003) ^ this.parameterValue.hashCode()) * 1000003);
        long version = this.templateVersion;
        // The long version is folded to 32 bits by XORing its high and low halves: 0x100000002
        // becomes 0x100000003 and then the int 3.
        return hashCode ^ ((int) (version ^ (version >>> 32)));
    }

    public final String toString() {
        return "RolloutAssignment{rolloutId=" + this.rolloutId + ", variantId=" + this.variantId + ", parameterKey=" + this.parameterKey + ", parameterValue=" + this.parameterValue + ", templateVersion=" + this.templateVersion + "}";
    }
}
