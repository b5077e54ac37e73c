/*
 * Finishes a connection attempt on the handler's thread and is built in one of two forms. Kind 0
 * carries a failed ConnectTask and its ConnectionResult, and simply fails that task's connection.
 * Kind 1 carries a sign-in response and the ClientConnection. If the connection is still in state
 * 0, a successful response gives it the account accessor, scopes and extra data. An unsuccessful
 * one leads to a retry or a failure. finish is called afterwards unless the connection failed.
 */
package api.client;

import android.os.IBinder;
import android.os.IInterface;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;

import checks.Checks;
import signinresult.ResultWithStatus;

public final
class ConnectionTask extends ConnectionStep {
    /* Задача, которую нужно исполнить */
    public final int     kind;
    public final Object  payload;
    public final Object  target;
    
    /**
     * This is the failure form: the superclass gets the connection, and target keeps the
     * ConnectTask whose client is failed in run.
     */
    public ConnectionTask(final ConnectTask failer, final ClientConnection connection, final ConnectionResult result) {
        super(connection);
        kind = 0;
        target = failer;
        payload = result;
    }
    
    /**
     * This is the sign-in form: success goes to the superclass, the response becomes target and
     * connection becomes payload. SignInResponseHandler passes the same connection for both.
     */
    public ConnectionTask(final ClientConnection success, final ClientConnection connection, final ResultWithStatus signIn) {
        super(success);
        kind = 1;
        target = signIn;
        payload = connection;
    }
    
    @Override
    public final
    void run() {
        switch (kind) {
            case 0: {
                ((ConnectTask) target).client.fail((ConnectionResult) payload);
                
                return;
            }
    
            default: {
                final ResultWithStatus signIn = (ResultWithStatus) target;
                final ClientConnection       manager = (ClientConnection) payload;
                
                // A response that arrives after the connection has left state 0 is dropped.
                if (manager.checkState(0)) {
                    final ConnectionResult signInResult = signIn.connectionResult;
                    
                    if (signInResult.isSuccess()) {
                        final com.google.android.gms.common.internal.f0_2 connectResult = signIn.response;
                        
                        Checks.requireNotNull(connectResult);
                        
                        final ConnectionResult result = connectResult.C;
                        
                        // Sign-in can succeed while the result carried inside the response fails.
                        // That inner result is logged with a fresh Exception for its stack and
                        // then fails the connection.
                        if (!result.isSuccess()) {
                            final String resolve = String.valueOf(result);
                            
                            Log.wtf("GACConnecting", "Sign-in succeeded with resolve account failure: " + resolve, new Exception());
                            
                            manager.fail(result);
                            
                            return;
                        }
                        
                        // connected is set only after the inner result has passed.
                        manager.connected = true;
                        
                        // Получаем IAccountAccessor из переданного биндера
                        final IBinder binder = connectResult.B;
                        final com.google.android.gms.common.internal.n_2 accessor;
                        
                        // A null binder leaves accessor null, and that value then reaches
                        // Checks.requireNotNull.
                        if (binder == null) {
                            accessor = null;
                        } else {
                            final int unused = com.google.android.gms.common.internal.a_2.A;
                            // A binder in the same process yields its local interface directly;
                            // otherwise a z0_2 is built from the binder with the IAccountAccessor
                            // descriptor.
                            final IInterface local = binder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
                            
                            accessor = local instanceof com.google.android.gms.common.internal.n_2
                                    ? (com.google.android.gms.common.internal.n_2) local
                                    : new com.google.android.gms.common.internal.z0_2(binder,
                                    "com.google.android.gms.common.internal.IAccountAccessor", 1);
                        }
                        
                        Checks.requireNotNull(accessor);
                        
                        manager.accountAccessor = accessor;
                        manager.scopeSet = connectResult.D;
                        manager.extra = connectResult.E;
                    } else  {
                        // A failed sign-in fails the connection when retry isn't allowed or the
                        // result has a resolution. Otherwise retry runs and control falls through
                        // to finish.
                        if (!manager.canRetry || signInResult.hasResolution()) {
                            manager.fail(signInResult);
                            
                            return;
                        }
                        
                        manager.retry();
                    }
                    
                    manager.finish();
                }
            }
        }
    }
}
