/*
 * Collects the app's outward actions around one Context: a store search, sharing a store link, an
 * email draft and a rating dialog. In the rating dialog, four stars or more posts the rating and
 * opens the app's store page, while a lower rating reveals a comment box with submit and later
 * buttons. A submitted rating goes through postRatingstoDB to PostDataTask. That task URL-encodes
 * the package name, rating and comment as form fields, posts them with OkHttp on a worker thread,
 * and reports the result in a Toast.
 */
package com.dorvavia.homerecipes.CommonUtils;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.Toast;

import com.dorvavia.homerecipes.R;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public class CommonDialogUtils {

    private Context mContext;
    /**
     * d and userFeedback are fields so the listeners created in ratingsDialog can reach them; each
     * ratingsDialog call replaces both.
     */
    Dialog d;
    EditText userFeedback;
    private static final String URL = "https://docs.google.com/forms/d/e/FORM_ID_PLACEHOLDER/formResponse";
    /**
     * Keys for the three values in the form body that doInBackground builds.
     */
    private static final String PACKAGENAME ="entry.1213607756";
    private static final String RATING ="entry.188244501";
    private static final String COMMENT ="entry.2001169151";

    /**
     * Content type sent with the key=value&key=value body that doInBackground builds.
     */
    public final static MediaType FORM_DATA_TYPE = MediaType.parse("application/x-www-form-urlencoded; charset=utf-8");

    public CommonDialogUtils(Context context){
        mContext = context;
    }

    public void moreApps(){

        // With no app to handle the market URI, startActivity throws ActivityNotFoundException,
        // which is caught and shown as a toast.
        try {
            mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:Example Publisher")));
        } catch (android.content.ActivityNotFoundException anfe) {
            Toast.makeText(mContext, " unable to find market app", Toast.LENGTH_SHORT).show();
        }

    }

    public void referFriend(){

        Intent i = new Intent(android.content.Intent.ACTION_SEND);
        i.setType("text/plain");
        i.putExtra(Intent.EXTRA_SUBJECT,
                mContext.getResources().getString(R.string.app_name) + " App on Google Play");
        i.putExtra(
                Intent.EXTRA_TEXT,
                "Try " + mContext.getResources().getString(R.string.app_name)
                        + " App @ http://play.google.com/store/apps/details?id="
                        + mContext.getPackageName());

        // The shared text embeds a store link built from the package name at runtime, so it
        // follows whatever package the app is built as.
        mContext.startActivity(Intent.createChooser(i, "Refer Your Friend"));
    }

    public void ContactUs(){
        final Intent gmail = new Intent(Intent.ACTION_SENDTO);
        gmail.setType("plain/text");
        gmail.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@mail.example"});
        gmail.setData(Uri.parse("mailto:")); // This ensures only email apps handle this intent!
        gmail.putExtra(Intent.EXTRA_SUBJECT, "Feedback for " + mContext.getResources().getString(R.string.app_name));
        gmail.putExtra(Intent.EXTRA_TEXT,   "Hello Example Publisher <Write Your Feedback Here>");
        mContext.startActivity(Intent.createChooser(gmail, "Sent Email Using"));
    }

    public void ratingsDialog(){

        // A one-element array, because the anonymous listeners cannot assign a captured local but
        // can change an array slot.
        final float[] userRating = new float[1];
        d = new Dialog(mContext);
        d.setContentView(R.layout.ratings_dialog);

        // Copies the current window attributes so only width and height change; they are applied
        // after d.show() at the end.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(d.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        userFeedback = d.findViewById(R.id.userFeedback);
        final Button submitFeedback = d.findViewById(R.id.submitFeedback);
        final Button askLater = d.findViewById(R.id.askLater);
        RatingBar ratingBar = d.findViewById(R.id.ratingBar);
        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating,
                                        boolean fromUser) {
                // This runs on every rating change, so picking 2 and then 5 first reveals the
                // comment controls and then takes the high-rating path.
                userRating[0] = rating;
                Toast.makeText(mContext, Float.toString(userRating[0]), Toast.LENGTH_SHORT).show();

                // For example, 4.0 or 4.5 takes this branch and 3.5 takes the else branch.
                if(userRating[0] >= 4) {
                    Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + mContext.getPackageName()));
                    try {
                        String comment = userFeedback.getText().toString().trim();
                        String rated = String.valueOf(userRating[0]);
                        // The post starts before the store opens; if no market app exists, the
                        // post has still been sent and the dialog stays open.
                        postRatingstoDB(mContext.getPackageName(), rated, comment);
                        mContext.startActivity(myAppLinkToMarket);
                        d.dismiss();

                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(mContext, " unable to find market app", Toast.LENGTH_SHORT).show();
                    }
                }else{
                    userFeedback.setVisibility(View.VISIBLE);
                    submitFeedback.setVisibility(View.VISIBLE);
                    askLater.setVisibility(View.VISIBLE);
                    // The listeners are set again on each low rating, and they read userRating[0]
                    // only when clicked, so the latest rating is the one sent.
                    askLater.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            d.dismiss();
                        }
                    });

                    submitFeedback.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String comment = userFeedback.getText().toString().trim();
                            String rated = String.valueOf(userRating[0]);

                            // An empty comment is still posted, encoded as an empty value.
                            postRatingstoDB(mContext.getPackageName(), rated, comment);
                            d.dismiss();
                        }
                    });
                }
            }
        });
        d.show();
        d.getWindow().setAttributes(lp);
    }

    /**
     * execute returns at once; the outcome reaches the user only through the Toast in
     * onPostExecute.
     */
    private void postRatingstoDB(String application, String rated, String comment){

        PostDataTask postDataTask = new PostDataTask();
        // The argument order must match doInBackground: url, application, rating, comment. The
        // system property ratings.url, when set, points the post at another form.
        postDataTask.execute(System.getProperty("ratings.url", URL), application, rated, comment);

    }

    /**
     * doInBackground runs on a worker thread for the network call, and onPostExecute runs on the
     * main thread, where the Toast can be shown.
     */
    private class PostDataTask extends  AsyncTask<String, Void, Boolean>{
        @Override
        protected Boolean doInBackground(String... params) {

            // Starts true and becomes false if either the encoding step or the request throws.
            Boolean result = true;
            String url = params[0];
            String application = params[1];
            String ratings = params[2];
            String comment = params[3];
            String postBody="";

            try {
                //all values must be URL encoded to make sure that special characters like & | ",etc.
                postBody = PACKAGENAME+"=" + URLEncoder.encode(application, "UTF-8") +
                        "&" + RATING + "=" + URLEncoder.encode(ratings, "UTF-8") +
                        "&" + COMMENT + "=" + URLEncoder.encode(comment, "UTF-8");
            } catch (UnsupportedEncodingException ex) {
                // postBody then stays empty and the request below is still sent, but the toast
                // reports failure.
                result=false;
            }

            try{
                //Create OkHttpClient for sending request
                OkHttpClient client = new OkHttpClient();
                //Create the request body with the help of Media Type
                RequestBody body = RequestBody.create(FORM_DATA_TYPE, postBody);
                Request request = new Request.Builder()
                        .url(url)
                        .post(body)
                        .build();
                //Send the request
                client.newCall(request).execute().close();
            }catch (IOException exception){
                result=false;
            }
            return result;
        }

        @Override
        protected void onPostExecute(Boolean result){
            Toast.makeText(mContext, result?"Review successfully sent!":"There was some error in sending message. Please try again after some time.", Toast.LENGTH_SHORT).show();
        }

    }
}
