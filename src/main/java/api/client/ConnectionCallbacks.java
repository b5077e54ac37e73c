/*
 * Callbacks that receive a connection hint bundle on connect and an integer cause on suspension.
 */
package api.client;

import android.os.Bundle;

public interface ConnectionCallbacks {
    void onConnected(Bundle connectionHint);
    void onConnectionSuspended(int cause);
}
