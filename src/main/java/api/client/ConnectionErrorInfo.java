/*
 * Pairs a connection result, which the constructor requires to be non-null, with an integer error
 * code.
 */
package api.client;

import com.google.android.gms.common.ConnectionResult;

public final class ConnectionErrorInfo {

    public final ConnectionResult result;
    public final int errorCode;

    public ConnectionErrorInfo(ConnectionResult result, int errorCode) {
        util.Checks.checkNotNull(result);
        this.result = result;
        this.errorCode = errorCode;
    }
}
