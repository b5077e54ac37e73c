/*
 * Runs one deferred callback under a connection state, chosen by type. Type 0 suspends the
 * ConnectedState with cause 1. Type 1 sends onConnected with no bundle to its manager's callbacks.
 * Any other type passes a ConnectionResult with code 16 to the progress callbacks.
 */
package api.client;

import com.google.android.gms.common.ConnectionResult;

public final class CallbackRunner extends StateBoundTask {
	public final Object delegate;
	public final int type;
	
	@Override
	public final void perform() {
		int i = type;
		Object obj = delegate;
		switch (i) {
			default:
				ConnectionResult connectionResult = new ConnectionResult(16, null);
				((com.google.android.gms.common.internal.d_2) obj).a(connectionResult);
				return;
			case 0:
				((ConnectedState) obj).onSuspended(1);
				return;
			case 1:
				((ConnectedState) obj).manager.callbacks.onConnected(null);
				return;
		}
	}
	
	/**
	 * i must be 0 or 1, because other values reach the default branch, which casts delegate to the
	 * progress callback type.
	 */
	public CallbackRunner(ConnectedState connectedState, ConnectionState connectionState, int i) {
		super(connectionState);
		this.type = i;
		this.delegate = connectedState;
	}
	
	public CallbackRunner(ConnectingState connectingState, com.google.android.gms.common.internal.d_2 progressCallbacks) {
		super(connectingState);
		this.type = 2;
		this.delegate = progressCallbacks;
	}
}
