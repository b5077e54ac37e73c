/*
 * Receives a ConnectionResult when connecting fails.
 */
package api.client;

import com.google.android.gms.common.ConnectionResult;

public interface OnConnectionFailedListener {
	void onConnectionFailed(ConnectionResult connectionResult);
}
