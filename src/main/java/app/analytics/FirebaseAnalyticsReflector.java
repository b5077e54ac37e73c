/*
 * Reaches Firebase Analytics by reflection. canTrack stores the FirebaseAnalytics class in
 * FirebaseAnalyticsTracker's shared static field, and the two lookups fetch getInstance(Context)
 * and logEvent(String, Bundle) from a given class. A missing method prints a stack trace and
 * yields null.
 */
package app.analytics;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.lang.reflect.Method;

import runtime.ConstructorMarker;

public final class FirebaseAnalyticsReflector {
    /**
     * The marker goes unused; this overload just delegates to the private no-argument constructor.
     */
    public FirebaseAnalyticsReflector(ConstructorMarker marker) {
        this();
    }

    final Method getInstanceMethod(Class<?> firebaseAnalyticsClass) {
        try {
            return firebaseAnalyticsClass.getMethod("getInstance", Context.class);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
            return null;
        }
    }

    final Method getTrackMethod(Class<?> firebaseAnalyticsClass) {
        try {
            return firebaseAnalyticsClass.getMethod("logEvent", String.class, Bundle.class);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
            return null;
        }
    }

    public final boolean canTrack() {
        try {
            // lets the checked catch below compile
            if (false) {
                throw (ClassNotFoundException) null;
            }
            // The shared field is set only here, so it stays unset until canTrack has run.
            FirebaseAnalyticsTracker.firebaseAnalyticsClass = FirebaseAnalytics.class;
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    private FirebaseAnalyticsReflector() {
    }
}
