/*
 * Connects a set of API clients by forwarding every public call and every client callback to a
 * swappable connection state object. The three client callbacks and resetState run under the
 * shared lock. connect, isConnected, disconnect and enqueue read the state without taking it.
 * resetState installs a fresh disconnected state and wakes threads waiting on the lock's
 * condition. The constructor registers this object as the listener of each supplied connector, so
 * connection events come back here.
 */
package api.client;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.GoogleApiAvailabilityLight;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;

public final class ApiClientConnector implements ConnectionController, ConnectionListener {

    public final ConnectionObserver observer;
    public final Context context;
    public final GoogleApiAvailabilityLight availability;
    public final Lock lock;
    public final Map clients;
    /**
     * Requests queued while not connected; emptied by disconnect when the current state asks for
     * it.
     */
    public final HashMap pendingRequests = new HashMap();
    public final Map apiKeys;

    /**
     * Built from the shared lock, so waiters must hold that lock; resetState signals it.
     */
    public final Condition condition;

    public final ConnectionHandler handler;

    public final com.google.android.gms.common.internal.ClientSettings clientSettings;
    public final ConnectionRecorder recorder;

    public int retryCount;
    /**
     * Volatile because connect, isConnected, disconnect and enqueue read it without the lock, so a
     * state swapped in by resetState becomes visible to them.
     */
    public volatile ConnectionState state;
    public final signin.SignInHelper signInHelper;

    public ApiClientConnector(Context context, ConnectionObserver observer, Lock lock, Looper looper, GoogleApiAvailability availability, Map clients, com.google.android.gms.common.internal.ClientSettings clientSettings, Map apiKeys, signin.SignInHelper signInHelper, ArrayList connectors, ConnectionRecorder recorder) {

        this.context = context;
        this.lock = lock;
        this.availability = availability;
        this.clients = clients;
        this.clientSettings = clientSettings;
        this.apiKeys = apiKeys;
        this.signInHelper = signInHelper;
        this.observer = observer;
        this.recorder = recorder;

        // Each connector reports back through this object's onConnected, onConnectionSuspended and
        // onConnectionFailed.
        for (int i = 0, size = connectors.size(); i < size; i++) {
            ClientConnector connector = (ClientConnector) connectors.get(i);
            connector.listener = this;
        }

        this.handler = new ConnectionHandler(this, looper, 1);
        this.condition = lock.newCondition();
        // Starts out disconnected until connect is delegated to the state.
        this.state = new DisconnectedState(this);
    }

    @Override
    public final void connect() {
            // Delegated without taking the lock; the state decides what connecting means.
            state.connect();
    }

    @Override
    public final boolean isConnected() {
        // Only the connected state class counts; any other phase, including an in-progress one,
        // reports false.
        return state instanceof ConnectedState;
    }

    @Override
    public final void disconnect() {
        // The state reports whether queued requests have to be dropped.
        if (state.isConnected2()) {
            pendingRequests.clear();
        }
    }

    @Override
    public final void dump2(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
        // Prints the current state, then one section per API with that API's client dump indented
        // two spaces deeper than the prefix.
        writer.append(prefix).append("mState=").println(state);
        Iterator iterator = apiKeys.keySet().iterator();
        while (iterator.hasNext()) {
            String s = String.valueOf(prefix);
            api.core.ApiInfo apiInfo = (api.core.ApiInfo) iterator.next();
            writer.append(prefix).append(apiInfo.name).println(":");
            api.core.ApiClient client = (api.core.ApiClient) clients.get(apiInfo.clientKey);
            // Every API in apiKeys must have a client registered under its client key, or the dump
            // stops here.
            util.Checks.checkNotNull(client);
            ((api.core.ApiClient) client).dump(s.concat("  "), fd, writer, args);
        }
    }

    @Override
    public final calls.ApiCall enqueue(calls.ApiCall object) {
        // The call is prepared before the state either runs it or queues it.
        object.prepare();
        return state.execute(object);
    }

    public final void resetState() {
        lock.lock();
        try {
            // The new state is installed and told to disconnect before waiters are signalled, so
            // woken threads see the disconnected phase.
            state = new DisconnectedState(this);
            state.disconnect();
            condition.signalAll();
        } finally {
            lock.unlock();
        }
    }

    @Override
    public final void onConnected(Bundle bundle) {
        lock.lock();
        try {
            state.onConnected(bundle);
        } finally {
            lock.unlock();
        }
    }

    @Override
    public final void onConnectionSuspended(int cause) {
        lock.lock();
        try {
            state.onSuspended(cause);
        } finally {
            lock.unlock();
        }
    }

    @Override
    public final void onConnectionFailed(ConnectionResult result, api.core.ApiInfo api, boolean allowSignIn) {
        lock.lock();
        try {
            state.onFailure(result, api, allowSignIn);
        } finally {
            lock.unlock();
        }
    }
}
