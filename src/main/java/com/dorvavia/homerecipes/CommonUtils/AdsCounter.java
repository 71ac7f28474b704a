/*
 * Keeps a running count of ad requests in private SharedPreferences and shows an interstitial ad
 * on every second request. displayInterstetial first raises the stored count, then allowAds reads
 * it back, and only an even count starts a load behind a progress dialog that cannot be cancelled.
 * The ad listener then dismisses that dialog whether the load succeeds or fails. Because the count
 * lives in preferences, every instance that opens the same file shares it.
 */
package com.dorvavia.homerecipes.CommonUtils;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class AdsCounter {

    Context mContext;
    int adsCount;

    /**
     * Preference file that holds the counter under KEY_ADS_COUNT; an absent key reads as 0.
     */
    private SharedPreferences mPrefs;

    private static final String KEY_ADS_COUNT = "score";

    InterstitialAd mInterstitialAd;

    ProgressDialog pd;

    public AdsCounter(Context context) {
        this.mContext = context;

        mPrefs = context.getSharedPreferences("FortuneTellerd2d", Context.MODE_PRIVATE);
        pd = new ProgressDialog(mContext);
        pd.setMessage("   Loading...");
        pd.setCancelable(false);
    }

    //This method adds +1 to the stored ads counter
    public void addRaise()
    {
        SharedPreferences.Editor editor = mPrefs.edit();
        editor.putInt(KEY_ADS_COUNT, (getAdsCount() + 1)); // value to store
        // commit() writes synchronously on the calling thread before this method returns.
        editor.commit();
    }


    //This method returns the stored ads counter
    public int getAdsCount()
    {
        return mPrefs.getInt(KEY_ADS_COUNT, 0);
    }


    //This method allows ads only on every second call
    public boolean allowAds()
    {

        int count = mPrefs.getInt(KEY_ADS_COUNT, 0);
        // The count is read after addRaise has run, so the first display call stores 1 (no ad),
        // the second 2 (ad), and the third 3 (no ad).
        if((count % 2) == 0)
            return true;
        else
            return false;

    }

    //This mehtod is responsible for showing interstetial ads
    public void displayInterstetial(String adUnit){

        addRaise();
        if(allowAds())
        {
            pd.show();
            showInterstetial(adUnit);
        }
    }

    /**
     * Builds a fresh InterstitialAd on each call; pd stays on screen until one of the listener
     * callbacks runs.
     */
    private void showInterstetial(String adUnit)
    {
        mInterstitialAd = new InterstitialAd(mContext);
        mInterstitialAd.setAdUnitId(adUnit);
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .addTestDevice("499EEC341CE14F622B452A2535168334")
                .build();
        mInterstitialAd.loadAd(adRequest);

        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Without this dismiss the non-cancelable dialog would stay over the screen when
                // no ad arrives.
                pd.dismiss();
                super.onAdFailedToLoad(errorCode);
            }

            @Override
            public void onAdLoaded() {
                mInterstitialAd.show();
                pd.dismiss();
            }
        });
    }

}
