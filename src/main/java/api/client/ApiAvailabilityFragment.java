/*
 * Turns a Google Play services availability check for a host fragment into the outcome of
 * completionSource. retryConnection checks availability against the fragment's activity. On code 0
 * it completes the source with a null result. On any other code, while the task is still open, it
 * passes that code to processFailure, which reaches handleConnectionFailure and sets a
 * StatusException. A missing activity or a destroyed host completes the source exceptionally
 * instead.
 */
package api.client;

import android.app.Activity;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.Status;

import java.util.concurrent.CancellationException;

public final class ApiAvailabilityFragment extends ConnectionManager {
	public tasks.CompletionCallback completionSource;
	
	@Override
	public final void handleConnectionFailure(ConnectionResult connectionResult, int i) {
		String errorMessage = connectionResult.getErrorMessage();
		if (errorMessage == null) {
			// Fallback for a ConnectionResult without a message, so the Status carries text.
			errorMessage = "Error connecting to Google Play services";
		}
		this.completionSource.setException(new apibase.StatusException(new Status(connectionResult.getErrorCode(), errorMessage, connectionResult.getResolution(), connectionResult)));
	}
	
	@Override
	public final void retryConnection() {
		Activity activity = this.fragment.getActivity();
		if (activity == null) {
			// Availability is checked against an activity, so without one the source fails with
			// status code 8.
			this.completionSource.trySetException(new apibase.StatusException(new Status(8, null, null, null)));
			return;
		}
		int isGooglePlayServicesAvailable = this.availability.isGooglePlayServicesAvailable(activity);
		if (isGooglePlayServicesAvailable == 0) {
			this.completionSource.trySetResult(null);
		} else if (!this.completionSource.task.isComplete()) {
			processFailure(new ConnectionResult(isGooglePlayServicesAvailable, null), 0);
		}
	}
	
	@Override
	public final void onHostDestroyed() {
		this.completionSource.trySetException(new CancellationException("Host activity was destroyed before Google Play services could be made available."));
	}
	
	public ApiAvailabilityFragment(ConversationActionController fragment, GoogleApiAvailability googleApiAvailability) {
		super(fragment, googleApiAvailability);
	}
}
