// Stand-in for the Google Mobile Ads SDK, which no reachable registry serves: ad events, ignored
// unless overridden.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
