/*
 * Displays a daily verse with its commentary, thoughts, prayer, image and credits, and lets the
 * user share or copy it. onCreate reads the last saved verse from the "VODSP" preferences and
 * shows it when its stored day equals today's formatted date; otherwise fetchVerse checks
 * connectivity and starts a VerseOfDayFetcher, whose onVerseLoaded callback saves the verse and
 * then shows it. Image sharing runs from the menu through loadShareImage, shareBitmap and
 * saveAndShareBitmap, which writes a JPEG and sends a FileProvider Uri. The Uri is kept in a field
 * so onActivityResult can revoke read access when the chooser returns with request code 888.
 */
package com.eltavia.quotesmaster;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import appdev.kjv.R;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import app.imaging.Request;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Target;
import com.squareup.picasso.TargetAction;
import com.squareup.picasso.Utils;

import app.bible.ConnectivityCheckTask;
import app.bible.DailyVerse;
import app.bible.NextDayListener;
import app.bible.PreviousDayListener;
import app.bible.VerseOfDayFetcher;

import com.google.android.material.button.MaterialButton;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.ExecutionException;

public class VerseOfDay extends AppCompatActivity implements VerseOfDayFetcher.Callback {
    public TextView verseView;
    public TextView commentaryView;
    public TextView thoughtsView;
    public TextView imageCreditView;
    public TextView contentCreditView;
    public ImageView verseImage;
    public TextView prayerView;
    public TextView thoughtsTitleView;
    public TextView prayerTitleView;
    public TextView dayView;
    public ProgressBar progressBar;
    public ScrollView scrollView;
    /**
     * Set in onCreate and used only to produce the first dateText.
     */
    public Date currentDate;
    /**
     * Loaded from preferences in onCreate; img is also replaced in onVerseLoaded and is the URL
     * that loadShareImage downloads.
     */
    public String titleText, bodyText, commentText, prayer, img, imgBy, contentBy, day;
    public MaterialButton todayButton, previousButton;
    public Picasso picasso;
    /**
     * Matched in onRequestPermissionsResult, where a granted result retries the image share.
     */
    private static final int PERMISSION_REQUEST_CODE = 764;
    public SharedPreferences prefs;
    /**
     * The day string in MMddyyyy form that fetches and retries use; loadVerse replaces it so that
     * Retry and the return from Settings reload that same day.
     */
    public String dateText;
    /**
     * Written by saveAndShareBitmap and read by onActivityResult, which revokes the read grant on
     * it.
     */
    public Uri shareContentUri;

    /**
     * The keys written here must match those read in onCreate, because the "day" value decides
     * whether the cache is reused. apply() writes in the background and returns at once.
     */
    public static void saveVerse(VerseOfDay verseOfDay, String title, String body, String comment, String img, String prayer, String day, String imgBy, String contentBy) {
       SharedPreferences preferences = verseOfDay.getSharedPreferences("VODSP", MODE_PRIVATE);
       SharedPreferences.Editor editor = preferences.edit();
       editor.putString("title", title);
       editor.putString("body", body);
       editor.putString("comment", comment);
       editor.putString("img", img);
       editor.putString("img_by", imgBy);
       editor.putString("content_by", contentBy);
       editor.putString("prayer", prayer);
       editor.putString("day", day);
       editor.apply();
    }

    /**
     * The dialog can't be cancelled by the user and is dismissed only by the timer after 3000 ms.
     * onTick fires about once a second but does nothing.
     */
    public void showMessage(String message) {
        AlertDialog messageDialog = new AlertDialog.Builder(this).create();
        messageDialog.setMessage(message);
        messageDialog.setCancelable(false);
        messageDialog.show();
        CountDownTimer timer = new CountDownTimer(3000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }
            @Override
            public void onFinish() {
                messageDialog.dismiss();
            }
        }.start();
    }
    /**
     * Sets the builder's AlertParams fields directly instead of calling the builder's setters,
     * then adds three buttons.
     */
    public final void showNoInternetDialog() {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.P.mTitle = "Internet Connection Fail";
            builder.P.mMessage = "No internet/Poor connection detected";
            DialogInterface.OnClickListener settingsListener = new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    // Request code 7 is matched in onActivityResult, which refetches dateText once
                    // the user comes back from Settings.
                    Intent settings = new Intent(Settings.ACTION_SETTINGS);
                    startActivityForResult(settings, 7);
                }
            };
            AlertController.AlertParams alertParams = builder.P;
            alertParams.mPositiveButtonText = "settings";
            alertParams.mPositiveButtonListener = settingsListener;
            DialogInterface.OnClickListener backListener = new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    Intent backTobook = new Intent(VerseOfDay.this, BooksActivity.class);
                    // With CLEAR_TOP, activities above an existing BooksActivity in the task are
                    // closed, so this screen is left behind.
                    backTobook.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(backTobook);
                }
            };
            AlertController.AlertParams alertParams2 = builder.P;
            alertParams2.mNegativeButtonText = "Go Back";
            alertParams2.mNegativeButtonListener = backListener;
            DialogInterface.OnClickListener retryListener = new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    // Retrying goes through the connectivity check again, so a failed check shows
                    // this dialog once more.
                    fetchVerse(dateText);
                }
            };
            AlertController.AlertParams alertParams3 = builder.P;
            alertParams3.mNeutralButtonText = "Retry";
            alertParams3.mNeutralButtonListener = retryListener;
            builder.show();
        } catch (WindowManager.BadTokenException displayFail) {
            // the dialog could not be attached to a window; it is not shown
        }
    }

    @Override
    public void onCreate (Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verseof_day);

        Toolbar mHolyBibleToolbar = findViewById(R.id.vod_toolbar);
        setSupportActionBar(mHolyBibleToolbar);
        setTitle("Verse of the Day");

        verseView = findViewById(R.id.vod);
        commentaryView = findViewById(R.id.vodc);
        thoughtsView = findViewById(R.id.versethought);
        imageCreditView = findViewById(R.id.imageBy);
        contentCreditView = findViewById(R.id.contentBy);
        RelativeLayout layout =  findViewById(R.id.activity_verseof_day);
        verseImage =  findViewById(R.id.imgVod);
        prayerView =  findViewById(R.id.prayer_content);
        thoughtsTitleView = findViewById(R.id.totv);
        prayerTitleView = findViewById(R.id.prayer_title);
        dayView =  findViewById(R.id.dayTV);
        progressBar =  findViewById(R.id.progressBar);
        scrollView =  findViewById(R.id.mainScroll);

        todayButton =  findViewById(R.id.todayBtn);
        todayButton.setOnClickListener(new NextDayListener(this));

        previousButton =  findViewById(R.id.previosDay);
        previousButton.setOnClickListener(new PreviousDayListener(this));

        prefs = this.getSharedPreferences("VODSP", MODE_PRIVATE);

        titleText = prefs.getString("title", "");
        bodyText = prefs.getString("body", "");
        commentText = prefs.getString("comment", "");
        prayer = prefs.getString("prayer", "");
        img = prefs.getString("img", "");
        imgBy = prefs.getString("img_by", "");
        contentBy = prefs.getString("content_by", "");
        day = prefs.getString("day", "");

        currentDate = new Date();
        dateText = new SimpleDateFormat("MMddyyyy").format(currentDate);

        // A new activity starts with a null field, so this always takes the shared instance from
        // Picasso.get().
        if (picasso == null) { picasso = Picasso.get(); }

        // the stored verse is still today's, so show it without fetching
        if (day.equalsIgnoreCase(dateText)) {
            // The loader is shown first only so that showVerse can hide it again, as it does for
            // fetched verses.
            progressBar.setVisibility(View.VISIBLE);
            scrollView.setVisibility(View.GONE);
            showVerse(titleText, bodyText, commentText, img, prayer, day, imgBy, contentBy);
        } else {
           fetchVerse(dateText);
        }
    }

    /**
     * Downloads the image at img and passes the bitmap to shareBitmap, either at once from the
     * memory cache or later through the enqueued TargetAction.
     */
    public final void loadShareImage() {
        RequestCreator imageCreator = Picasso.get().load(img);
        Target target = new Target(){
            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                if (bitmap != null){
                    shareBitmap(VerseOfDay.this,bitmap);
                } else {
                    showMessage("Problem sharing image");
                }
            }
        };

        // The start time goes into building the request further down.
        long started = System.nanoTime();
        Utils.a();
        // A true flag ends the share with an exception before any request is made.
        if (imageCreator.d) {
            throw new IllegalStateException("Fit cannot be used with a Target.");
        }

        // When this check fails, the target is handed to imageCreator.a and the method returns
        // before a request or key is built.
        if (!imageCreator.b.a()) {
            imageCreator.a.a(target);
            if (imageCreator.e) {
                imageCreator.a();
            }
            return;
        }

        Request request = imageCreator.a(started);
        String requestKey = Utils.a(request); // get a key to attach to the request

        // retrieve the bitmap from memory cache if the cache results are allowed
        if (MemoryPolicy.a(imageCreator.h)) {
            // A hit calls onBitmapLoaded on this thread, so saving and sharing start before this
            // method returns.
            Bitmap bitmap = imageCreator.a.b(requestKey);
            if (bitmap != null) {
                // if cache result was not null that means the Bitmap has been cached
                imageCreator.a.a(target); //cancel the request at the target
                target.onBitmapLoaded(bitmap, Picasso.LoadedFrom.MEMORY);
                return;
            }
        }

        // Create a TargetAction and enqueue the request
        if (imageCreator.e) {
            imageCreator.a();
        }
        // Passes the creator's settings and the request key on, so the queued load and the cache
        // lookup above use the same key.
        TargetAction targetAction = new TargetAction(imageCreator.a,
                target,
                request,
                imageCreator.h,
                imageCreator.i,
                imageCreator.k,
                requestKey,
                imageCreator.l,
                imageCreator.g);


        imageCreator.a.a(targetAction);
    }

    public final void saveAndShareBitmap(Bitmap finalBitmap) {
        // Reset first, so any failure below leaves it null and ends in the error message instead
        // of sharing an old file.
        shareContentUri = null;
        Intent shareIntent;

        String fileName = "ShareImage.jpg";
        // The file sits in app-specific external storage at pictures/ShareImage.jpg. The fixed
        // name means each share overwrites the previous image.
        File shareFilePictures = new File(getExternalFilesDir(null),"pictures");
        // The result is ignored. An existing folder is fine, and if creation fails the error shows
        // up when the file is written.
        shareFilePictures.mkdir();
        File newShareFile = new File(shareFilePictures,fileName); //Get Access to a local file.
        try {
            newShareFile.createNewFile();
            try {
                FileOutputStream fOut = new FileOutputStream(newShareFile);
                // Quality 100 is the highest JPEG setting.
                finalBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
                fOut.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                // Rethrown to the outer catch, so shareContentUri stays null and the else branch
                // reports the failure.
                throw e;
            } catch (IOException e) {
                e.printStackTrace();
                throw e;
            }

            // The authority packageName + ".provider" must match a FileProvider declared in the
            // manifest, and the path strategy only maps files under paths configured there.
            FileProvider.SimplePathStrategy shareProvider = (FileProvider.SimplePathStrategy) FileProvider.getPathStrategy(this,getPackageName() + ".provider");
            shareContentUri = shareProvider.getUriForFile(newShareFile);
        } catch (IOException e) {
            e.printStackTrace();
        }
        //empty content Uri means we could not load the image for sharing
        if (shareContentUri != null) {
            shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.putExtra(Intent.EXTRA_STREAM, shareContentUri);
            shareIntent.setType("image/jpg");
            // Temporary permission for receiving app to read this file.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // Request code 888 makes onActivityResult show a confirmation and revoke the read
            // grant on shareContentUri.
            startActivityForResult(Intent.createChooser(shareIntent, "Share Image..."), 888);
        } else {
            showMessage("Problem sharing image");
        }
     }

    public final void showVerse(
            String title,
            String body,
            String comment,
            String image,
            String prayerText,
            String day,
            String imgByText,
            String contentByText) {
        // The arguments go in order to the verse, commentary and thoughts views; the two credits
        // get fixed prefixes.
        verseView.setText(title);
        commentaryView.setText(body);
        thoughtsView.setText(comment);
        imageCreditView.setText("Image credits to " + imgByText);
        contentCreditView.setText("Textual content by " + contentByText);
        prayerView.setText(prayerText);
        dayView.setText(day);
        thoughtsTitleView.setText("Thoughts on Today's Verse");
        prayerTitleView.setText("Prayer");
        // Loaded with a null callback, so the progress bar is hidden without waiting for the
        // image.
        picasso.load(image)
                .into(verseImage,null);
        progressBar.setVisibility(View.GONE);
        scrollView.setVisibility(View.VISIBLE);
    }

    public static void triggerImageShare(VerseOfDay verseOfDay) {
        verseOfDay.loadShareImage();
    }

    public static void shareBitmap(VerseOfDay verseOfDay, Bitmap bitmap) {
        verseOfDay.saveAndShareBitmap(bitmap);
    }

    @Override
    public void onVerseLoaded(final DailyVerse verse) {
       // All view updates are posted to the UI thread, whichever thread delivers the callback.
       runOnUiThread(new Runnable() {
           @Override
           public void run() {
               try {
                   progressBar.setVisibility(View.GONE);
                   scrollView.setVisibility(View.VISIBLE);
                   // Saved before showing so the cache is written even if showVerse throws. The
                   // stored day is later compared against dateText in onCreate.
                   saveVerse(VerseOfDay.this, verse.verse, verse.verseContent, verse.thoughts, verse.imageUrl, verse.prayer, verse.day, verse.imageCredit, verse.contentBy); // save verse by title, body and comment
                   showVerse(verse.verse, verse.verseContent, verse.thoughts, verse.imageUrl, verse.prayer, verse.day, verse.imageCredit, verse.contentBy);
                   // Updated only after showVerse succeeds, so a later image share uses the new
                   // verse's picture; if an exception is caught, img keeps the previous URL.
                   img = verse.imageUrl;
               } catch (NullPointerException | IllegalStateException | IllegalArgumentException ex) {
                   //fail in loading the content
               }
           }
       });
    }

    /**
     * The date is stored before fetching so that Retry and the return from Settings ask for this
     * day rather than today.
     */
    public void loadVerse(String day) { dateText = day; fetchVerse(day); }

    public final void fetchVerse(String day) {
        try {
            // get() blocks the calling thread, here the UI thread, until the connectivity task
            // finishes.
            boolean internetOk = (new ConnectivityCheckTask().execute().get());
            if (internetOk) {
                progressBar.setVisibility(View.VISIBLE);
                scrollView.setVisibility(View.GONE);
                // The activity is passed as the callback, so the result comes back through
                // onVerseLoaded.
                new VerseOfDayFetcher(VerseOfDay.this, day).execute();
            } else {
                showNoInternetDialog();
            }
        } catch (InterruptedException e) {
            // On interruption or task failure the error is only logged: no dialog appears and the
            // views stay as they were.
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int request, int result, Intent data) {
        // The result code isn't checked, so returning from Settings by any route triggers a
        // refetch.
        if (request == 7) {
            fetchVerse(dateText);
        } else if (request == 888) {
            // Shown whether the user shared or cancelled the chooser, since the result code is
            // ignored.
            showMessage("Content has been shared");
            //remove the permission once the share is done
            try {
                // Runs after text shares too. Any exception, including one caused by a null Uri,
                // is ignored.
                revokeUriPermission(shareContentUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } catch (Exception revokePermissionException) {
                // ignored
            }
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called, so Back always opens BooksActivity with CLEAR_TOP instead of simply
        // finishing this activity.
        Intent backTobook = new Intent(this, BooksActivity.class);
        backTobook.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(backTobook);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.vodmenu, menu);
        return super.onCreateOptionsMenu(menu);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The share text is built from what the views show, before the item is checked, so every
        // selection builds it. Its order is: header, verse, commentary, thoughts under
        // "Commentary", and prayer.
        String verse = verseView.getText().toString().trim();
        String commentary = commentaryView.getText().toString().trim();
        String thoughts = thoughtsView.getText().toString().trim();
        String prayer = prayerView.getText().toString().trim();
        StringBuilder verOfDay = new StringBuilder();
        String title = "Verse of the Day \n";
        verOfDay.append(title);
        String verseTitle = verse + "\n";
        verOfDay.append(verseTitle);
        String comment = commentary+ "\n";
        verOfDay.append(comment);
        String thought = "Commentary \n" + thoughts + "\n";
        verOfDay.append(thought);
        String prayerTitle = "Prayer \n" + prayer;
        verOfDay.append(prayerTitle);
        int id = item.getItemId();
        if (id == R.id.share_vod) {
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.putExtra(Intent.EXTRA_TEXT, verOfDay.toString());
            shareIntent.setType("text/plain");
            startActivityForResult(Intent.createChooser(shareIntent, "Share..."),888);
            return true;
        } else if (id == R.id.copy_vod) {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            // The StringBuilder is passed as the clip's CharSequence text, under the label "Verse
            // of Day".
            ClipData clip = ClipData.newPlainText("Verse of Day",verOfDay);
            clipboard.setPrimaryClip(clip);
            showMessage("Copied");
            return true;

        } else if (id == R.id.share_img) {
            showMessage("Share image");
            // The 1500 ms delay starts the download after the "Share image" message; onTick fires
            // every 500 ms and does nothing.
            CountDownTimer imageShareTimer = new CountDownTimer(1500, 500){

                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {
                    triggerImageShare(VerseOfDay.this);
                }
            }.start();
        }

        // The image-share branch has no return of its own, so it also reaches this call to super.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestId, String[] permissionsToRequest, int[] permissionsResult) {
        if (requestId == PERMISSION_REQUEST_CODE){
            // Only the first result is checked; an empty array, for example after a cancelled
            // request, counts as denied.
            if (permissionsResult.length > 0 && permissionsResult[0] == PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "Permission Granted. Can share now", Toast.LENGTH_SHORT).show();
                loadShareImage();
            } else {
                Toast.makeText(this, "Storage Permission Denied. Will not share image",Toast.LENGTH_LONG).show();
            }
        }
    }
}
