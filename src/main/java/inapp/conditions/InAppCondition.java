package inapp.conditions;

import java.util.Map;

import app.util.RywData;

/**
 * Condition whose state is decided by read-your-writes data.
 */
public interface InAppCondition {
    /** Identifier of this condition. */
    String getId();

    /** Lookup the Read-Your-Writes data corresponding to this condition. */
    RywData getRywData(Map<String, ? extends Map<RywDataKey, RywData>> rywDataRepository);

    /** True if this condition is met. */
    boolean isMet(Map<String, ? extends Map<RywDataKey, RywData>> rywDataRepository);
}
