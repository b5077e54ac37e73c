// Stand-in for Google Mobile Ads' OnPaidEventListener. Test ads earn nothing, so the stand-ins never call it.
package com.google.android.gms.ads;

public interface OnPaidEventListener {
    void onPaidEvent(AdValue adValue);
}
