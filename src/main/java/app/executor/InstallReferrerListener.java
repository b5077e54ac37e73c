package app.executor;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;

/**
 * The splash screen's install-referrer check: once the store answers (with the referrer, or that it has none to
 * give), the check is marked done in the splash screen's preferences so it is not queued again.
 */
public final class InstallReferrerListener implements InstallReferrerStateListener {
    public final InstallReferrerClient client;
    public final Activity activity;

    public InstallReferrerListener(InstallReferrerClient client, Activity activity) {
        this.client = client;
        this.activity = activity;
    }

    @Override
    public void onInstallReferrerSetupFinished(int responseCode) {
        try {
            if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
                Log.d("InstallReferrer", client.getInstallReferrer().getInstallReferrer());
            }
            // An unavailable service is asked again on the next start.
            if (responseCode != InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE) {
                activity.getPreferences(Context.MODE_PRIVATE).edit().putBoolean("checkedInstallReferrer", true).apply();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        client.endConnection();
    }

    @Override
    public void onInstallReferrerServiceDisconnected() {
    }
}
