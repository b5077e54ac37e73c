/*
 * Callbacks for a sign-in client, driven through a handler. A sign-in response is posted to the
 * handler inside an ApiManager with code 24. A connect calls signIn with this object as the
 * receiver, and a connection failure goes to resultHandler.handleFailure. A suspension is routed
 * to the GoogleApiClientImpl registered under resultHandler's key. The constructor leaves
 * signInClient and resultHandler unset, so they must be assigned before these callbacks fire.
 */
package api.client;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.i_2;

import java.util.Set;

import factory.ClientFactory;
import googleapi.ConnectionCallbacks;
import googleapi.ConnectionFailedListener;
import handlers.SafeHandler;
import runners.ApiManager;
import signin.SignInClient;
import signin.SignInFactories;
import signinresult.ResultWithStatus;
import signinresult.SignInResponseBase;

public final
class SignInCallbacks extends SignInResponseBase implements ConnectionCallbacks, ConnectionFailedListener {
    public static final ClientFactory DEFAULT_CLIENT_FACTORY = SignInFactories.DEFAULT;
    
    public final Context                                                      context;
    public final Handler                                                      handler;
    public final ClientFactory clientFactory;
    public final i_2                                        clientSettings;
    public final Set                                                   scopes;
    public SignInClient signInClient;
    public ConnectionHelper                                                        resultHandler;
    
    public SignInCallbacks(Context context, final SafeHandler handler, i_2 settings) {
        this.context = context;
        this.handler = handler;
        clientSettings = settings;

        // settings is dereferenced here, so it must not be null.
        scopes      = clientSettings.b;
        clientFactory = DEFAULT_CLIENT_FACTORY;
    }
    
    @Override public final void onSignInResponse(final ResultWithStatus response) {
        // Posting moves handling of the response onto the handler's thread, away from the thread
        // that delivered it.
        handler.post(new ApiManager(this, 24, response));
    }
    
    @Override public final void onConnected(Bundle connectionHint) { signInClient.signIn(this); }
    @Override public final void onConnectionFailed(ConnectionResult result) { resultHandler.handleFailure(result); }
    @Override public final void onConnectionSuspended(int cause) {
        // If the owner's clients map has nothing under the key, the suspension is ignored.
        final GoogleApiClientImpl manager = (GoogleApiClientImpl) resultHandler.owner.clients.get(resultHandler.key);
        
        if (manager != null) {
            // While the client is resolving, a suspension becomes a failure with
            // ConnectionResult(17) and is not reported as a suspension.
            if (manager.resolving) {
                manager.handleFailure(new ConnectionResult(17));
            } else {
                manager.onConnectionSuspended(cause);
            }
        }
    }
}
