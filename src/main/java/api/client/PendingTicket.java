/*
 * Immutable holder that pairs a request code and an ApiRequest with an ApiManagerOwner; it has no
 * behaviour of its own.
 */
package api.client;

import googleapi.ApiRequest;

public final
class PendingTicket {
    public final ApiManagerOwner         connectionManager;
    public final int               requestCode;
    public final ApiRequest listener;
    
    public PendingTicket(final ApiManagerOwner connectionManager, final int requestCode, final ApiRequest listener) {
        this.connectionManager = connectionManager;
        this.requestCode = requestCode;
        this.listener = listener;
    }
}
