/*
 * Drives MainActivity under Robolectric, pressing its buttons as a user would and reading back the
 * next started intent, the latest toast or the list of shown dialogs. Each start runs the full
 * create, start and resume sequence. Two starts within one test share whatever count AdsCounter
 * keeps, and the interstitial test relies on that.
 */
package com.dorvavia.homerecipes;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;

import com.dorvavia.homerecipes.CommonUtils.AdsCounter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * Starts the app as its host does and works each of its buttons.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Returns null when the click started nothing.
     */
    private Intent click(MainActivity activity, int buttonId) {
        activity.findViewById(buttonId).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void moreAppsOpensPublisherSearchOrToastsWithoutStore() {
        MainActivity activity = start();
        Intent search = click(activity, R.id.moreApps);
        assertEquals(Intent.ACTION_VIEW, search.getAction());
        assertEquals("market://search?q=pub:Example Publisher", search.getDataString());

        // With checkActivities on, Robolectric refuses intents that no installed activity
        // resolves, and none handles market links here, so the second click takes the toast path.
        shadowOf(activity.getApplication()).checkActivities(true);
        assertNull(click(activity, R.id.moreApps));
        assertEquals(" unable to find market app", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void referFriendSharesStoreLink() {
        Intent chooser = click(start(), R.id.referFriend);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the real share intent in EXTRA_INTENT, so the fields are read from
        // that inner intent.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals("Home Recipes App on Google Play", share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Try Home Recipes App @ http://play.google.com/store/apps/details?id=com.dorvavia.homerecipes",
                share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void contactUsWritesFeedbackEmail() {
        Intent chooser = click(start(), R.id.contactUs);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        assertEquals("mailto:", email.getDataString());
        assertArrayEquals(new String[]{"feedback@mail.example"}, email.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Feedback for Home Recipes", email.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void everySecondStartShowsInterstitial() {
        start();
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());

        MainActivity activity = start();
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        assertEquals(2, shown.size());
        assertTrue(shown.get(0) instanceof ProgressDialog);
        assertFalse(shown.get(0).isShowing());
        assertTrue(shown.get(1).isShowing());
        // A new AdsCounter reads 2, so the count outlives any one instance.
        AdsCounter adsCounter = new AdsCounter(activity);
        assertEquals(2, adsCounter.getAdsCount());

        // Without an ad unit id the load fails: the progress dialog still closes and no ad shows.
        adsCounter.addRaise();
        adsCounter.displayInterstetial("");
        // The stub posts its load result to the main looper, so the failure only arrives when idle
        // runs that post, and the third dialog is checked after it.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, shown.size());
        assertFalse(shown.get(2).isShowing());
    }
}
