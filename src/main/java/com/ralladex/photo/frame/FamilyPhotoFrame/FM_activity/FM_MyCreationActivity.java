/*
 * Lists the PNGs in the folder named after the app on external storage as a four-column grid of
 * thumbnails. Tapping one goes through onThumbSelected to showTab, which records its path in
 * selectedValue, shows it large and shows the interstitial if one is loaded. The static
 * saveCurrentImage asks for confirmation only once a creation is shown. refreshCreations copies
 * the stored paths into Pictures, has the copies scanned and reloads the grid. creations and the
 * grid's thumbnails are filled in the same order, so a grid index is also an index into creations.
 */
package com.ralladex.photo.frame.FamilyPhotoFrame.FM_activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.ralladex.photo.frame.FamilyPhotoFrame.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import unnamed.CreationBackClickListener;
import unnamed.CreationBannerAdListener;
import unnamed.ExitConfirmDialogListener;
import unnamed.InterstitialAdErrorListener;
import unnamed.MediaScanSavedUriListener;
import unnamed.SaveClickListener;
import unnamed.SaveConfirmDialogListener;
import unnamed.ShowTabClickListener;
import unnamed.ThumbAdapter;

/**
 * "My Creation": thumbnails of the PNGs the editor saved under
 * {@code <external storage>/<app_name>/}; a tapped one is shown large, and Save (after a confirm)
 * copies it into the public Pictures folder and has it scanned. Back asks before leaving.
 */
public class FM_MyCreationActivity extends Activity implements ThumbAdapter.OnThumbSelectedListener {
    public Uri savedImageUri;
    /**
     * Values are file paths that refreshCreations copies; the keys are never read here.
     */
    public Map<String, String> creationStore = new HashMap<>();
    /**
     * selectedPosition and selectedValue describe the creation shown large. selectedValue stays
     * null until showTab runs, and while it is null saveCurrentImage does not ask.
     */
    public int selectedPosition;
    public String selectedValue;
    public InterstitialAd interstitialAd;
    public AdView bannerAd;
    /**
     * Absolute paths in grid order, rebuilt by every call to loadCreations.
     */
    public ArrayList<String> creations = new ArrayList<>();
    public RecyclerView thumbList;
    public ImageView creationImage;

    public static InterstitialAd getInterstitialAd(FM_MyCreationActivity activity) {
        return activity.interstitialAd;
    }

    /**
     * Asks "Save this creation?" for the creation shown large; does nothing while none is shown.
     */
    public static void saveCurrentImage(FM_MyCreationActivity activity) {
        if (activity.selectedValue == null) {
            return;
        }
        SaveConfirmDialogListener listener = new SaveConfirmDialogListener(activity);
        new AlertDialog.Builder(activity).setMessage("Save this creation?").setPositiveButton("Yes", listener).setNegativeButton("No", listener).show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fm_my_creation_activity);
        creationImage = findViewById(R.id.iv_creation);
        thumbList = findViewById(R.id.rv_creations);
        thumbList.setLayoutManager(new GridLayoutManager(this, 4));
        findViewById(R.id.iv_back).setOnClickListener(new CreationBackClickListener(this));
        findViewById(R.id.btn_save).setOnClickListener(new SaveClickListener(this));
        findViewById(R.id.btn_tab).setOnClickListener(new ShowTabClickListener(this));
        // Unlike the banner, the interstitial is requested whatever the network state, and
        // onDestroy always destroys it.
        interstitialAd = new InterstitialAd(this, getResources().getString(R.string.interstitial_fb));
        interstitialAd.setAdListener(new InterstitialAdErrorListener(this));
        interstitialAd.loadAd();
        if (isNetworkAvailable()) {
            bannerAd = new AdView(getApplicationContext(), getResources().getString(R.string.banner_fb), AdSize.BANNER_HEIGHT_50);
            ((LinearLayout) findViewById(R.id.banner_container)).addView(bannerAd);
            bannerAd.setAdListener(new CreationBannerAdListener(this));
            bannerAd.loadAd();
        }
        loadCreations();
    }

    public boolean isNetworkAvailable() {
        NetworkInfo networkInfo = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnectedOrConnecting();
    }

    /**
     * Lists the saved PNGs by name (their time stamps, oldest first) and shows their thumbnails.
     */
    public void loadCreations() {
        creations.clear();
        // listFiles gives null when the folder is missing or cannot be read, and then the grid is
        // left empty.
        File[] files = new File(Environment.getExternalStorageDirectory(), getResources().getString(R.string.app_name)).listFiles();
        ArrayList<Bitmap> thumbs = new ArrayList<>();
        if (files != null) {
            // Files sort by their paths, and all of them share one folder, so the grid follows
            // file name order.
            Arrays.sort(files);
            for (File file : files) {
                // Only names ending in lower-case .png count. Any other file is skipped in both
                // lists, which keeps their indexes aligned.
                if (file.getName().endsWith(".png")) {
                    creations.add(file.getAbsolutePath());
                    thumbs.add(BitmapFactory.decodeFile(file.getAbsolutePath()));
                }
            }
        }
        // A new adapter replaces the old grid on every load, and this activity is passed as its
        // listener, so taps reach onThumbSelected.
        thumbList.setAdapter(new ThumbAdapter(this, thumbs));
    }

    /**
     * Finishes without the exit dialog that onBackPressed shows.
     */
    public void closeScreen() {
        finish();
    }

    /**
     * Copies each stored creation that the public Pictures folder lacks into it and has the copy
     * scanned, then reloads the thumbnails.
     */
    public void refreshCreations() {
        // Creates Pictures if it is missing; if it cannot be made, opening the copy below fails
        // with an IOException that is printed and skipped.
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        for (String path : creationStore.values()) {
            // The copy keeps the stored file's name, so a file with that name already in Pictures
            // counts as saved and is left as it is.
            File copy = new File(pictures, new File(path).getName());
            if (copy.exists()) {
                continue;
            }
            try {
                InputStream in = new FileInputStream(path);
                OutputStream out = new FileOutputStream(copy);
                // FM_EditActivity's static helper does the copy; the output stream is closed
                // first, then the input.
                FM_EditActivity.copyStream(in, out);
                out.close();
                in.close();
                // The scan makes the new copy visible to gallery apps, and the listener is called
                // when each scan finishes.
                MediaScannerConnection.scanFile(this, new String[]{copy.getAbsolutePath()}, null, new MediaScanSavedUriListener(this));
            } catch (IOException e) {
                // A failed copy is only logged, and the loop goes on with the next path.
                e.printStackTrace();
            }
        }
        // Reloads from the app's own folder, not from Pictures, so the grid changes only if that
        // folder changed.
        loadCreations();
    }

    /**
     * Shows creation {@code index} large and the interstitial when one is loaded; without a
     * creation at that index nothing changes.
     */
    public void showTab(int index) {
        // An index from the current grid is always below creations.size(), since both come from
        // the same loop. For example, with 3 creations an index of 3 is ignored.
        if (index >= creations.size()) {
            return;
        }
        selectedPosition = index;
        selectedValue = creations.get(index);
        creationImage.setImageBitmap(BitmapFactory.decodeFile(selectedValue));
        // The ad is shown on every tap while it is loaded; no new load is requested here.
        if (interstitialAd.isAdLoaded()) {
            interstitialAd.show();
        }
    }

    @Override
    public void onThumbSelected(int index) {
        showTab(index);
    }

    /**
     * Back never finishes the screen directly; the dialog's listener handles both answers.
     */
    @Override
    public void onBackPressed() {
        ExitConfirmDialogListener listener = new ExitConfirmDialogListener(this);
        new AlertDialog.Builder(this).setMessage("Exit My Creation?").setPositiveButton("Yes", listener).setNegativeButton("No", listener).show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // bannerAd is null when onCreate found no network.
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        // interstitialAd is always created in onCreate, so no null check is needed here.
        interstitialAd.destroy();
    }
}
