/*
 * Sets the layout, then builds one CommonDialogUtils tied to this activity that all four click
 * handlers share, and asks for the interstitial last, after the content view exists.
 */
package com.dorvavia.homerecipes;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.dorvavia.homerecipes.CommonUtils.AdsCounter;
import com.dorvavia.homerecipes.CommonUtils.CommonDialogUtils;

/**
 * The launcher: one button for each of CommonDialogUtils' jobs, and an interstitial asked for on
 * every start, which AdsCounter shows on every second one.
 */
public class MainActivity extends Activity {

    CommonDialogUtils mDialogUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // mDialogUtils is only assigned here, so the handlers depend on onCreate having run before
        // any click.
        mDialogUtils = new CommonDialogUtils(this);
        // The AdsCounter is not kept; each start makes a new one.
        new AdsCounter(this).displayInterstetial(getString(R.string.interstitial_ad_unit));
    }

    // The buttons' android:onClick attributes name these methods.
    public void rateApp(View v) {
        mDialogUtils.ratingsDialog();
    }

    public void moreApps(View v) {
        mDialogUtils.moreApps();
    }

    public void referFriend(View v) {
        mDialogUtils.referFriend();
    }

    public void contactUs(View v) {
        mDialogUtils.ContactUs();
    }
}
