// Stand-in for the Google Mobile Ads SDK, which no reachable registry serves: nothing is fetched;
// a load succeeds when an ad unit id is set, and a plain dialog takes the ad's place.
package com.google.android.gms.ads;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class InterstitialAd {

    private static final int ERROR_CODE_INVALID_REQUEST = 1;

    private final Context mContext;
    private String mAdUnitId;
    private AdListener mAdListener = new AdListener() {
    };

    public InterstitialAd(Context context) {
        mContext = context;
    }

    public void setAdUnitId(String adUnitId) {
        mAdUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        mAdListener = adListener;
    }

    // As on a phone, the answer comes on the main looper after the caller returns.
    public void loadAd(AdRequest adRequest) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(mAdUnitId)) {
                    mAdListener.onAdFailedToLoad(ERROR_CODE_INVALID_REQUEST);
                } else {
                    mAdListener.onAdLoaded();
                }
            }
        });
    }

    public void show() {
        // Shows a dialog even if no load succeeded, whereas the SDK's show does nothing until an
        // ad has loaded.
        new AlertDialog.Builder(mContext)
                .setMessage("Ad stand-in: an interstitial ad shows here")
                .show();
    }
}
