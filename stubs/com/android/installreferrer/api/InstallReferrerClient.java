// Stand-in for Play Install Referrer's client. There is no Play Store here: a connection answers, on the main
// looper, with testResponseCode (FEATURE_NOT_SUPPORTED unless a test sets it); when that is OK the details carry
// testReferrer.
package com.android.installreferrer.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

public final class InstallReferrerClient {
    public static volatile int testResponseCode = InstallReferrerResponse.FEATURE_NOT_SUPPORTED;
    public static volatile String testReferrer = "";
    private boolean connected;

    private InstallReferrerClient() {
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    /**
     * This stub never calls onInstallReferrerServiceDisconnected, unlike the real client when the
     * Play Store service drops.
     */
    public void startConnection(InstallReferrerStateListener listener) {
        int code = testResponseCode;
        new Handler(Looper.getMainLooper()).post(() -> {
            connected = code == InstallReferrerResponse.OK;
            listener.onInstallReferrerSetupFinished(code);
        });
    }

    public void endConnection() {
        connected = false;
    }

    public ReferrerDetails getInstallReferrer() throws RemoteException {
        if (!connected) {
            throw new IllegalStateException("Service not connected. Please start a connection before using the service.");
        }
        return new ReferrerDetails(testReferrer);
    }

    public static final class Builder {
        public InstallReferrerClient build() {
            return new InstallReferrerClient();
        }
    }

    public static final class InstallReferrerResponse {
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int SERVICE_UNAVAILABLE = 1;
        public static final int FEATURE_NOT_SUPPORTED = 2;
        public static final int DEVELOPER_ERROR = 3;
    }
}
