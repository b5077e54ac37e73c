/*
 * Tracks pending API results so they can be released together. The set is backed by a WeakHashMap,
 * so results nobody else references can drop out, and it is wrapped as synchronized. releaseAll
 * works on an array snapshot and removes each result that reports itself done.
 */
package api.client;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

import listeners.ResultListener;

/** Реестр ожиданий здесь */
public final class PendingResultsRegistry {
    /** Статус при потере соединения */
    public static final Status CONNECTION_LOST_STATUS = new Status(8, "The connection to Google Play services was lost", null, null);
    /** Коллекция ожидающих результатов со слабыми ссылками */
    public final Set<BasePendingResult<?>> pendingResults;
    /** Слушатель */
    public final ResultListener resultListener;
    
    public PendingResultsRegistry() {
        // synchronizedSet guards single operations but not iteration, which is why releaseAll
        // copies the set before looping.
        pendingResults = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<BasePendingResult<?>, Boolean>()));
        resultListener = new ResultListener(this);
    }
    
    /** Высвобождение ресурсов */
    public final void releaseAll() {
        // The array copy lets entries be removed inside the loop without disturbing iteration.
        for (final BasePendingResult result : (BasePendingResult<?>[]) pendingResults.toArray(new BasePendingResult[0])) {
            result.e.set(null);
            
            boolean isDone;
            
            // The result's a field serves as the lock, so both steps happen under it as one unit.
            synchronized (result.a) {
                if (result.b.get() == null || !result.i) {
                    result.b();
                }
                
                isDone = result.d();
            }
            
            // Если выполнено, то удаляем
            if (isDone) {
                // Results not yet done stay in the set for a later release.
                pendingResults.remove(result);
            }
        }
    }
}
