/*
 * Contract for location permission: a shared flag with a getter and setter, and a request whose
 * result arrives through a ContinuationCallback.
 */
package app.location;

import coroutines.ContinuationCallback;

public interface LocationPermissionHandler {
    boolean isShared();

    Object requestPermission(ContinuationCallback continuationCallback);

    void setShared(boolean shared);
}
