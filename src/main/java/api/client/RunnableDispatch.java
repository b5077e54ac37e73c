/*
 * A Runnable that picks one of four actions by kind and casts target to suit it, so the
 * constructor's target must match the kind. Kind 0 reports ConnectionResult(4) through a
 * SignInCallbacks' resultHandler. Kind 1 cancels availability error notifications for a
 * ClientConnection. Kind 2 retries a GoogleApiClientImpl's connection. Any other kind disconnects
 * the client behind an ApiCallbackAdapter with a signed-out message.
 */
package api.client;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.g_2;

public final
class RunnableDispatch implements Runnable {
    /* Что исполнять */
    public final int    kind;
    /* Подопытный объект */
    public final Object target;
    
    public RunnableDispatch(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }
    
    @Override
    public final
    void run() {
        switch (kind) {
            // Ошибка завершения
            case 0: {
                final SignInCallbacks manager = (SignInCallbacks) target;
                
                manager.resultHandler.handleFailure(new ConnectionResult(4));
                
                return;
            }
    
            case 1: {
                final ClientConnection manager = (ClientConnection) target;
                
                manager.availability.cancelAvailabilityErrorNotifications(manager.context);
                
                return;
            }
    
            case 2: {
                ((GoogleApiClientImpl) target).retryConnect();
            
                return;
            }
    
            default: {
                // Here target is an adapter whose own target must be a GoogleApiClientImpl; the
                // disconnect message begins with the client's class name.
                final g_2 client = ((GoogleApiClientImpl) ((ApiCallbackAdapter) target).target).client;
                
                client.disconnect(client.getClass().getName().concat(" disconnecting because it was signed out."));
            }
        }
    }
}
