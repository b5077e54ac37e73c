/*
 * A GoogleApiClient whose every override throws: getLooper and d raise NullPointerException
 * through throw null, while connect, disconnect and g raise UnsupportedOperationException with no
 * message.
 */
package api.client;

import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;

import calls.ApiCall;

public final class UnavailableApiClient extends GoogleApiClient {
	@Override
	public final Looper getLooper() {
		throw null;
	}

	@Override
	public final void connect() {
		throw new UnsupportedOperationException((String) null);
	}

	@Override
	public final void disconnect() {
		throw new UnsupportedOperationException((String) null);
	}

	@Override
	public final boolean g() {
		throw new UnsupportedOperationException((String) null);
	}

	@Override
	public final ApiCall d(ApiCall apiCall) {
		throw null;
	}
}
