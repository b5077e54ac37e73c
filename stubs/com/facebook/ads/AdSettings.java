// Stand-in for Facebook Audience Network's AdSettings. Nothing is fetched: loads are answered locally with a
// test ad, or with no-fill while a test sets testNoFill; answers come on the main looper.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

public final class AdSettings {
    /** Set by tests: every later load reports no-fill. */
    public static volatile boolean testNoFill;

    private AdSettings() {
    }

    /** The error a load of this placement gets, or null when a test ad is served. */
    static AdError check(String placementId) {
        if (placementId == null || placementId.isEmpty()) {
            return new AdError(AdError.INVALID_PLACEMENT_ERROR_CODE, "Invalid placement id");
        }
        return testNoFill ? new AdError(AdError.NO_FILL_ERROR_CODE, "No fill") : null;
    }

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
