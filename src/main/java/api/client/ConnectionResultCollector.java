/*
 * Collects per-client connection results and completes a callback once all have reported. The
 * constructor seeds one null entry per distinct request key and sets remaining to that count. Each
 * report stores the result and message and decrements remaining. At zero, the callback fails with
 * all results if any report failed, otherwise it receives the message map.
 */
package api.client;

import com.google.android.gms.common.ConnectionResult;

import java.util.ArrayList;

public final class ConnectionResultCollector {
    public final collection.KeyedMap messages = new collection.KeyedMap();
    public final tasks.CompletionCallback callbacks = new tasks.CompletionCallback();
    public boolean hasFailure = false;
    public final collection.KeyedMap results = new collection.KeyedMap();
    public int remaining;

    public ConnectionResultCollector(ArrayList list) {
        for (api.core.ClientRequest request : (ArrayList<api.core.ClientRequest>) list) {
            results.put(((api.core.ApiRequest) request).apiKey, null);
        }
        // Requests sharing a key collapse into one entry, so three requests over two keys give
        // remaining 2.
        remaining = ((collection.KeySet) results.keySet()).size();
    }

    public final void onResultReceived(ClientKey key, ConnectionResult result, String message) {
        collection.KeyedMap resultMap = results;
        resultMap.put(key, result);
        collection.BaseKeyedMap messages = this.messages;
        messages.put(key, message);
        remaining--;
        // Sticky: one failed result makes the whole outcome a failure even if later ones succeed.
        if (!result.isSuccess()) {
            this.hasFailure = true;
        }
        // Completes once every client has reported its result.
        if (remaining == 0) {
            boolean failed = this.hasFailure;
            tasks.CompletionCallback callbacks = this.callbacks;
            if (failed) {
                callbacks.setFailure(new api.core.ConnectionFailure(resultMap));
                return;
            }
            callbacks.setResult(messages);
        }
    }
}
