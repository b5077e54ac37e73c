/*
 * Acts as the idle connection state and, in other instances, as small lifecycle and fragment
 * callbacks. As a state it rejects calls and ignores connection events. On connect it swaps the
 * owning ApiClientConnector to a new ConnectingState under the connector's lock. disconnect shuts
 * down every client in the connector.
 */
package api.client;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.u1_2;

import com.google.android.gms.common.ConnectionResult;

import calls.ApiCall;
import signal.CancelListener;

import java.util.Collections;
import java.util.Iterator;
import java.util.WeakHashMap;
import java.util.concurrent.locks.Lock;

// Serves several roles; what target holds depends on the role the instance was created for.
public final class DisconnectedState implements ConnectionState, com.google.android.gms.common.internal.b0_2, com.google.android.gms.common.internal.f_2, androidx.lifecycle.e0_2, CancelListener {
	/**
	 * Its runtime type is set by the constructor; each method casts it for its own role, so a
	 * method from another role throws ClassCastException.
	 */
	public final Object target;
	
	public DisconnectedState() {
		target = Collections.newSetFromMap(new WeakHashMap());
	}

	@Override
	public final void connect() {
		Object obj = target;
		Lock lock = ((ApiClientConnector) obj).lock;
		lock.lock();
		try {
			((ApiClientConnector) obj).state = new ConnectingState((ApiClientConnector) obj, 
					((ApiClientConnector) obj).clientSettings, 
					((ApiClientConnector) obj).apiKeys, 
					((ApiClientConnector) obj).availability, 
					((ApiClientConnector) obj).signInHelper, 
					((ApiClientConnector) obj).lock, 
					((ApiClientConnector) obj).context);
			((ApiClientConnector) obj).state.disconnect();
			((ApiClientConnector) obj).condition.signalAll();
		} finally {
			lock.unlock();
		}
	}

	@Override
	public final boolean isConnected() {
		return ((ManagedApiClient) target).g();
	}

	@Override
	public final boolean isConnected2() {
		return true;
	}

	@Override
	public final ApiCall execute(ApiCall apiCall) {
		// Any call reaching this state fails at once instead of waiting for a connection.
		throw new IllegalStateException("GoogleApiClient is not connected yet.");
	}

	@Override
	public final void disconnect() {
		Object obj = target;
		Iterator iterator = ((ApiClientConnector) obj).clients.values().iterator();
		while (iterator.hasNext()) {
			((apibase.ApiClient) iterator.next()).disconnect();
		}
		((ApiClientConnector) obj).observer.entries = Collections.emptySet();
	}

	@Override
	public final void onConnected(Bundle bundle) {}

	@Override
	public final void onFailure(ConnectionResult connectionResult, apibase.ApiInfo apiInfo, boolean z) {}

	@Override
	public final void onSuspended(int i) {}

	@Override
	public final void dispatchStart() {
		((u1_2) target).a();
	}

	public final androidx.fragment.app.y0_2 getFragmentManager() {
		return ((androidx.fragment.app.j0_2) target).D;
	}

	public final void executePendingTransactions() {
		((androidx.fragment.app.j0_2) target).D.F();
	}

	@Override
	public final void i(Object obj) {
		// Only a non-null value triggers attaching the view. A dialog-showing fragment's view must
		// have no parent, because it becomes the dialog's content view.
		if ((androidx.lifecycle.t_2) obj != null) {
			androidx.fragment.app.o_2 fragment = (androidx.fragment.app.o_2) target;
			if (fragment.mShowsDialog) {
				View requireView = fragment.requireView();
				if (requireView.getParent() != null) {
					throw new IllegalStateException("DialogFragment can not be attached to a container view");
				}
				if (fragment.mDialog != null) {
					if (Log.isLoggable("FragmentManager", 3)) {
						Log.d("FragmentManager", "DialogFragment " + this + " setting the content view on " + String.valueOf(fragment.mDialog));
					}
					fragment.mDialog.setContentView(requireView);
				}
			}
		}
	}

	public DisconnectedState(Object obj) {
		target = obj;
	}
}
