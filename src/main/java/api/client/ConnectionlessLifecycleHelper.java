/*
 * Ties an Operation manager to a host fragment's lifecycle for calls made without a client
 * connection. Starting or resuming registers this helper with the manager whenever pendingKeys is
 * non-empty. Stopping detaches the helper only if it is still the manager's active one. Failures
 * are handed to the manager, and a retry is posted to its handler as message 3.
 */
package api.client;

import android.os.Handler;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

public final class ConnectionlessLifecycleHelper extends ConnectionManager {
	public final collection.CompactCollection pendingKeys;
	public final Operation manager;
	
	@Override
	public final void handleConnectionFailure(ConnectionResult connectionResult, int i) {
		this.manager.handleFailure(connectionResult, i);
	}
	
	@Override
	public final void retryConnection() {
		Handler handler = this.manager.handler;
		handler.sendMessage(handler.obtainMessage(3));
	}
	
	@Override
	public final void onResume() {
		if (!this.pendingKeys.isEmpty()) {
			this.manager.registerHelper(this);
		}
	}
	
	@Override
	public final void onStart() {
		this.started = true;
		if (!this.pendingKeys.isEmpty()) {
			this.manager.registerHelper(this);
		}
	}
	
	@Override
	public final void onStop() {
		this.started = false;
		Operation operation = this.manager;
		synchronized (Operation.lock) {
			// Only the active helper clears the manager's state, so a helper that was replaced
			// leaves its successor's keys intact.
			if (operation.activeHelper == this) {
				operation.activeHelper = null;
				operation.helperKeys.clear();
			}
		}
	}
	
	public ConnectionlessLifecycleHelper(ConversationActionController fragment, Operation manager, GoogleApiAvailability googleApiAvailability) {
		super(fragment, googleApiAvailability);
		collection.CompactCollection keys = new collection.CompactCollection(0);
		this.pendingKeys = keys;
		this.manager = manager;
		fragment.addCallback("ConnectionlessLifecycleHelper", this);
	}
}
