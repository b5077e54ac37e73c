/*
 * Connection callbacks for the sign-in client of a ClientConnection. Once the client connects,
 * sign-in starts with a SignInResponseHandler for the same connection. A failure is handled under
 * the connection's lock: it retries when allowed and fails the connection otherwise. A suspension
 * is ignored.
 */
package api.client;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

import java.util.concurrent.locks.Lock;

import checks.Checks;
import googleapi.ConnectionCallbacks;
import googleapi.ConnectionFailedListener;
import signin.SignInClient;

public final
class ManagerConnectionCallbacks implements ConnectionCallbacks, ConnectionFailedListener {
    /* Контекст */
    public final ClientConnection manager;
    
    public ManagerConnectionCallbacks(final ClientConnection connection) {
        manager = connection;
    }
    
    @Override
    public final
    void onConnectionSuspended(int cause) { }
    
    @Override
    public final
    void onConnected(Bundle connectionHint) {
        final ClientConnection connection = manager;
        
        // The client settings and the sign-in client are both checked before sign-in starts.
        Checks.requireNotNull(connection.clientSettings);
        
        final SignInClient client = connection.signInClient;
        
        Checks.requireNotNull(client);
        
        client.signIn(new SignInResponseHandler(connection));
    }
    
    @Override
    public final
    void onConnectionFailed(final ConnectionResult result) {
        final Lock lock = manager.lock;
        
        final ClientConnection connection = manager;
        
        lock.lock();
        
        try {
            // Retry happens only when canRetry is set and the result has no resolution, so a
            // resolvable error fails at once. After a retry, finish is called as well.
            if (connection.canRetry && !result.hasResolution()) {
                connection.retry();
                connection.finish();
            } else {
                connection.fail(result);
            }
        } finally {
            lock.unlock();
        }
    }
}
