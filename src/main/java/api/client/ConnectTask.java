/*
 * Runs one of two connection phases on a ClientConnection, chosen by phase, and the payload type
 * must match that phase. Phase 0 takes a map from ApiClient to ServiceBindingReporter and checks
 * Play services availability. It then either posts a ConnectionTask carrying the failure to the
 * manager's handler, or starts the sign-in client and connects each API. Any other phase builds
 * the allowed scope set from clientSettings, stores it on the manager's observer and asks each
 * ApiClient in the list payload for its remote service.
 */
package api.client;

import android.os.Handler;
import android.os.Message;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.d_2;
import com.google.android.gms.common.internal.i_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import actions.ConnectionAction;
import availability.AvailabilityChecker;
import googleapi.ApiClient;
import googleapi.ApiInfo;

public final
class ConnectTask extends ConnectionAction {
    /* Описание спроса */
    public final int                         phase;
    /* Контекст подключения */
    public final ClientConnection      client;
    /* Данные спроса */
    public final Object                     payload;
    
    public ConnectTask(final ClientConnection client, final Object payload, final int phase) {
        super(client);
        
        this.phase = phase;
        this.client = client;
        this.payload = payload;
    }
    
    @Override
    public final
    void perform() {
        switch (phase) {
            case 0: {
                // Проверка наличия API...
                final AvailabilityChecker checker = new AvailabilityChecker(client.availability);
                
                final ArrayList<ApiClient> missing = new ArrayList<ApiClient>();
                final ArrayList<ApiClient>      settled    = new ArrayList<ApiClient>();
                // In phase 0 the payload must be a Map of clients to their reporters; a reporter
                // is read back for each client below.
                final Map<ApiClient, ServiceBindingReporter>   clients    = (Map) payload;
                
                // Clients that don't need Play services, or whose reporter allows sign-in, go to
                // settled; the rest go to missing.
                for (final ApiClient client : clients.keySet()) {
                    if (!client.requiresGooglePlayServices() || clients.get(client).allowSignIn) {
                        settled.add(client);
                    } else {
                        missing.add(client);
                    }
                }
                
                final int value;
                
                // With nothing in missing, the loop stops at the first settled client that checks
                // as 0. So value is 0 if any settled client passes, otherwise it is the last
                // client's code, and it stays -1 when settled is empty.
                if (missing.isEmpty()) {
                    int early = -1;
                    
                    // Ищем первый доступный клиент
                    for (final ApiClient ignored : settled) {
                        if ((early = checker.checkAvailability(client.context, ignored)) == 0) {
                            break;
                        }
                    }
                    
                    value = early;
                } else {
                    // With missing clients, every one must check as 0, and the first nonzero code
                    // stops the loop and becomes value. Example: codes 0, 2, 0 give value 2.
                    int   micro = -1;
                    
                    // Ищем первый недоступный клиент
                    for (final ApiClient ignored : missing) {
                        if ((micro = checker.checkAvailability(client.context, ignored)) != 0) {
                            break;
                        }
                    }
                    
                    value = micro;
                }
                
                final ApiClientConnector manager = client.manager;
                
                // A nonzero value fails the whole attempt. A kind 0 ConnectionTask holding
                // ConnectionResult(value) is posted with code 1, so client.fail runs on the
                // handler's thread.
                if (value != 0) {
                    // Нельзя подключиться
                    final Object task = new ConnectionTask(this, client, new ConnectionResult(value, null));
                    
                    final Handler handler = manager.handler;
                    final Message message = handler.obtainMessage(1, task);
                    
                    handler.sendMessage(message);
                } else {
                    // При наличии параметров входа
                    if (client.signInEnabled && client.signInClient != null) {
                        client.signInClient.connect();
                    }
                    
                    // Пробуем законнектить всех...
                    for (final ApiClient ignored : clients.keySet()) {
                        final d_2 callback = clients.get(ignored);
                        
                        // Когда апи требует сервис google play, но это устройство не может подключиться...
                        if (ignored.requiresGooglePlayServices() && checker.checkAvailability(client.context, ignored) != 0) {
                            final CallbackRunner consumer = new CallbackRunner(client, callback);
                            
                            final Handler handler = manager.handler;
                            final Message message = handler.obtainMessage(1, consumer);
                            
                            handler.sendMessage(message);
                        } else {
                            // Подключаемся!
                            ignored.connect(callback);
                        }
                    }
                }
                
                break;
            }
            
            default: {
                final ApiClientConnector manager = client.manager;
                final i_2 settings = client.clientSettings;
                final Set scopes;
                
                // Without client settings the allowed scope set is empty.
                if (settings == null) {
                    scopes = Collections.emptySet();
                } else {
                    // The HashSet copy keeps the stored scope set separate from the settings' own
                    // collection.
                    final HashSet requested = new HashSet<>(settings.b);
                    final Map apiSettings = settings.d;
                    
                    for (final ApiInfo api : (Set<ApiInfo>) apiSettings.keySet()) {
                        if (!manager.pendingRequests.containsKey(api.clientKey)) {
                            android.support.v4.media.b_2.A(apiSettings.get(api));
                            throw null;
                        }
                    }
                    
                    scopes = requested;
                }
    
                // The scopes must be stored before the loop below, which reads them back from
                // manager.observer.allowedScopes.
                manager.observer.allowedScopes = scopes;
    
                // Для каждой API получить удалённый сервис
                final List<ApiClient> connected = (ArrayList<ApiClient>) payload;
                
                for (int micro = 0, clients = connected.size(); micro < clients; ++micro) {
                    connected.get(micro).getRemoteService(client.accountAccessor, manager.observer.allowedScopes);
                }
    
                break;
            }
        }
    }
}
