/*
 * Describes a permission source that others can subscribe to. It reports whether a request can be
 * made and whether anyone is subscribed, and its prompt takes a fallback flag and delivers the
 * result through a ContinuationCallback.
 */
package app.permission;

import com.onesignal.common.events.i_2;

import coroutines.ContinuationCallback;

public interface PermissionStateSource extends i_2 {
    boolean getCanRequestPermission();

    @Override // com.onesignal.common.events.i_2
    boolean getHasSubscribers();

    Object prompt(boolean fallback, ContinuationCallback continuationCallback);

    @Override
    void subscribe(Object obj);

    @Override
    void unsubscribe(Object obj);
}
