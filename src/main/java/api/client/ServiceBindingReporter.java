/*
 * Receives the outcome of binding one API's service and feeds it into a ClientConnection. The
 * connection is held weakly, so the report does nothing once the connection is gone. The call must
 * come on the connection's handler looper. Under the connection lock and only while the state is
 * still 0, a failed result is recorded through failFor. The connection is then finished once
 * isDone reports true.
 */
package api.client;

import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;

import java.lang.ref.WeakReference;
import java.util.concurrent.locks.Lock;

import checks.Checks;
import googleapi.ApiInfo;

/* Перехватчик */
public final
class ServiceBindingReporter implements com.google.android.gms.common.internal.d_2 {
    /* Контекст подключения */
    public final WeakReference<ClientConnection> managerRef;
    /* Описание API */
    public final ApiInfo                   apiKey;
    /**
     * ConnectTask phase 0 also reads this flag: when true, a client that needs Play services
     * counts as settled instead of missing.
     */
    public final boolean                         allowSignIn;
    
    public ServiceBindingReporter(final ClientConnection manager, final ApiInfo apiKey, final boolean allowSignIn) {
        managerRef = new WeakReference<ClientConnection>(manager);
        this.apiKey = apiKey;
        this.allowSignIn = allowSignIn;
    }
    
    @Override
    public final
    void a(final ConnectionResult result) {
        final ClientConnection manager = managerRef.get();
        
        // Если подключающий является пустым, то завершим это дело
        if (manager == null) {
            return;
        }
        
        // Надо бы отрезать чужаков
        Checks.checkState("onReportServiceBinding must be called on the GoogleApiClient handler thread", Looper.myLooper() == manager.manager.observer.handler);
        
        final Lock lock = manager.lock;
        lock.lock();
        
        try {
            // A report that arrives after the connection has left state 0 changes nothing.
            if (manager.checkState(0)) {
                if (!result.isSuccess()) {
                    manager.failFor(result, apiKey, allowSignIn);
                }
                
                // isDone is checked after successful reports too, so finish can follow any report,
                // not only a failed one.
                if (manager.isDone()) {
                    manager.finish();
                }
            }
        } finally {
            lock.unlock();
        }
    }
}
