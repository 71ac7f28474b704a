/*
 * Points the ratings form at a local MockWebServer through the ratings.url system property, then
 * rates through the dialog the Rate button opens. Posting happens on AsyncTask's serial executor,
 * so each test waits with finishPost before it checks the recorded form body, the started store
 * intent, the dialog's state and the toast. The property is set before the activity is built and
 * cleared in tearDown, so no other test sees this server's address.
 */
package com.dorvavia.homerecipes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Rates the app through MainActivity's Rate button, with a local server in the ratings form's
 * place.
 */
@RunWith(RobolectricTestRunner.class)
public class RatingsDialogTest {

    private final MockWebServer server = new MockWebServer();
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        server.start();
        System.setProperty("ratings.url", server.url("/formResponse").toString());
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty("ratings.url");
        server.shutdown();
    }

    /**
     * Setting the bar's rating alone drives the dialog: below, 4 and 5 post at once, while 1 and 2
     * show the feedback field and wait for a button.
     */
    private Dialog rate(float rating) {
        activity.findViewById(R.id.rateApp).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        ((RatingBar) d.findViewById(R.id.ratingBar)).setRating(rating);
        return d;
    }

    // The latch runs after the post on AsyncTask's serial executor; onPostExecute then runs on the
    // main looper.
    private void finishPost() throws Exception {
        CountDownLatch latch = new CountDownLatch(1);
        AsyncTask.SERIAL_EXECUTOR.execute(latch::countDown);
        latch.await(30, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String postedForm() throws Exception {
        RecordedRequest post = server.takeRequest(10, TimeUnit.SECONDS);
        assertEquals("POST", post.getMethod());
        assertEquals("application/x-www-form-urlencoded; charset=utf-8", post.getHeader("Content-Type"));
        return post.getBody().readUtf8();
    }

    @Test
    public void highRatingPostsOpensStoreAndCloses() throws Exception {
        // One empty 200 response is queued for each post a test expects.
        server.enqueue(new MockResponse());
        Dialog d = rate(4);
        finishPost();
        // The three form fields come in fixed order: package name, rating as a float string (4
        // gives 4.0), and feedback, which is empty here.
        assertEquals("entry.1213607756=com.dorvavia.homerecipes&entry.188244501=4.0&entry.2001169151=", postedForm());
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.dorvavia.homerecipes", store.getDataString());
        assertFalse(d.isShowing());
        assertEquals("Review successfully sent!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void lowRatingAsksForFeedbackThenSubmitsOrWaits() throws Exception {
        server.enqueue(new MockResponse());
        Dialog d = rate(2);
        EditText userFeedback = d.findViewById(R.id.userFeedback);
        assertEquals(View.VISIBLE, userFeedback.getVisibility());
        assertEquals(View.VISIBLE, d.findViewById(R.id.askLater).getVisibility());
        userFeedback.setText(" a&b c ");
        d.findViewById(R.id.submitFeedback).performClick();
        finishPost();
        // The typed text was trimmed to a&b c, then form encoding turned & into %26 and the space
        // into +.
        assertEquals("entry.1213607756=com.dorvavia.homerecipes&entry.188244501=2.0&entry.2001169151=a%26b+c", postedForm());
        assertFalse(d.isShowing());

        // A second rating opens a new dialog; askLater closes it without posting, so the request
        // count stays at 1.
        d = rate(1);
        d.findViewById(R.id.askLater).performClick();
        assertFalse(d.isShowing());
        assertEquals(1, server.getRequestCount());
    }

    @Test
    public void unreachableFormGivesErrorToast() throws Exception {
        // With the server down the connection fails, and the task reports that through the error
        // toast.
        server.shutdown();
        rate(5);
        finishPost();
        assertEquals("There was some error in sending message. Please try again after some time.",
                ShadowToast.getTextOfLatestToast());
    }
}
