// Stand-in for Play Install Referrer's ReferrerDetails.
package com.android.installreferrer.api;

/**
 * Holds only the referrer string; the library's class also reports click and install timestamps
 * and the instant-app flag.
 */
public final class ReferrerDetails {
    private final String installReferrer;

    ReferrerDetails(String installReferrer) {
        this.installReferrer = installReferrer;
    }

    public String getInstallReferrer() {
        return installReferrer;
    }
}
