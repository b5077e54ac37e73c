/*
 * Receives connection outcomes: connected with a Bundle, suspended with a cause code, or failed
 * with a ConnectionResult.
 */
package api.client;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

public interface ConnectionCallbacks2 {
	void onConnectionSuspended(int i);

	void onConnected(Bundle bundle);

	void onConnectionFailed(ConnectionResult connectionResult);
}
