/*
 * Implements ConnectionState for a connector whose clients are already set up, so calls go
 * straight to them. execute registers each ApiCall as pending, looks up its ApiClient by key and
 * runs it, turning remote errors into failed statuses. When the link to the service is lost
 * (DeadObjectException), it posts a CallbackRunner to the manager's handler instead. A suspension
 * resets the manager's state and records the cause. isConnected also resets the state before
 * returning true.
 */
package api.client;

import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.Handler;
import android.os.Message;
import android.os.RemoteException;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;

import apicalls.ApiCall;
import checks.Checks;
import googleapi.ApiClient;
import googleapi.ApiInfo;
import googleapi.ClientKey;

public final
class ApiClientCallbacks implements ConnectionState {
    /* Контекст подключения */
    public final ApiClientConnector manager;
    
    public ApiClientCallbacks(final ApiClientConnector manager) {
        this.manager = manager;
    }
	
    @Override
    public final
    void connect() {
        
    }
    
    @Override
    public final
    ApiCall execute(final ApiCall apiCall) {
        try {
            // Регистрируем запрос в реестре ожиданий
            final PendingResultsRegistry registry = manager.observer.resultsRegistry;
            // The call enters the pending set before the client lookup, so releaseAll can still
            // reach it when the call ends early below; it is also passed resultListener through
            // its e.set.
            registry.pendingResults.add(apiCall);
            apiCall.e.set(registry.resultListener);
            
            final ClientKey clientKey = apiCall.key;
            
            // Пробуем получить клиент подключения
            final ApiClient client = (ApiClient) manager.observer.clients.get(clientKey);
            
            // A key with no registered client means its API was never requested, and
            // Checks.requireNotNull gets that message.
            Checks.requireNotNull(client, "Appropriate Api was not requested.");
            
            // Если клиент не подключён, то обратимся к общему списку для проверки статуса
            if (!client.isConnected() && manager.pendingRequests.containsKey(clientKey)) {
                // A disconnected client whose key is still in manager.pendingRequests fails the
                // call at once with status code 17, and the call is never run.
                apiCall.failWith(new Status(17, null, null, null));
                
                return apiCall;
            }
            
            // Если всё хорошо, то отправим запрос...
            try {
                apiCall.runWith(client);
            } catch (final DeadObjectException ex) {
                apiCall.failWith(new Status(8, ex.getLocalizedMessage(), null, null));
                
                throw ex;
            } catch (final RemoteException ex) {
                apiCall.failWith(new Status(8, ex.getLocalizedMessage(), null, null));
            }
        } catch (final DeadObjectException ignored) {
            // Связь с сервисом потеряна, передаём обработку в поток клиента
            final CallbackRunner callback = new CallbackRunner(this, this, 0);
            
            final Handler handler = manager.handler;
            // The runner is built with this object in both places and code 0. It is sent with
            // message code 1, the same code ConnectTask and SignInResponseHandler use for their
            // posts.
            final Message  message = handler.obtainMessage(1, callback);
            handler.sendMessage(message);
        }
        
        // The same ApiCall comes back on every path, failed or not, so callers follow its result
        // through it.
        return apiCall;
    }
    
    @Override
    public final
    void disconnect() {
        
    }
    
    @Override
    public final
    boolean isConnected() {
        manager.resetState();
    
        return true;
    }
    
    @Override
    public final
    void onConnected(Bundle bundle) {
    }
    
    @Override
    public final
    void onSuspended(final int cause) {
        manager.resetState();
        manager.recorder.record(cause);
    }
	
    @Override
    public final
    void onFailure(final ConnectionResult failure, final ApiInfo api, boolean isImportant) {
        
    }
}
