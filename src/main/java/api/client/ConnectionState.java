/*
 * One connection phase: it runs or holds enqueued calls, reacts to client callbacks, handles
 * connect and disconnect, and answers isConnected2.
 */
package api.client;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

public interface ConnectionState {

    calls.ApiCall execute(calls.ApiCall call);

    void onFailure(ConnectionResult result, api.core.ApiInfo api, boolean allowSignIn);
    void onConnected(Bundle connectionHint);
    void onSuspended(int cause);

    void connect();
    void disconnect();
    boolean isConnected2();
}
