// Stand-in for the AdMob mediation adapter class; apps only name it as the key of an AdRequest extras bundle.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
