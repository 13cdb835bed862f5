/*
 * Opens on a four-column grid of frames built from StickerResources.drawableIds, with a back
 * control and a button that starts FM_MyCreationActivity. A banner ad is created, added to
 * banner_container and loaded only when a network is up at creation, and it is destroyed in
 * onDestroy.
 */
package com.ralladex.photo.frame.FamilyPhotoFrame.FM_activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.ralladex.photo.frame.FamilyPhotoFrame.R;

import java.util.ArrayList;

import unnamed.ActivityBackClickListener;
import unnamed.BannerAdListener;
import unnamed.FrameRecyclerAdapter;
import unnamed.StickerResources;

/**
 * The launcher: a grid of the frames, each opening the editor with that frame, a "My Creation"
 * button and a banner while the network is up.
 */
public class FM_MainActivity extends Activity implements View.OnClickListener {
    public AdView bannerAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fm_main_activity);
        RecyclerView frameGrid = findViewById(R.id.rv_frames);
        frameGrid.setLayoutManager(new GridLayoutManager(this, 4));
        // The frames come from the drawable id list; the string list passed alongside it starts
        // empty.
        frameGrid.setAdapter(new FrameRecyclerAdapter(this, StickerResources.drawableIds, new ArrayList<String>()));
        findViewById(R.id.iv_back).setOnClickListener(new ActivityBackClickListener(this));
        findViewById(R.id.btn_creation).setOnClickListener(this);
        // The network is checked only once, in onCreate, so a connection that comes up later does
        // not bring the banner.
        if (isNetworkAvailable()) {
            bannerAd = new AdView(getApplicationContext(), getResources().getString(R.string.banner_fb), AdSize.BANNER_HEIGHT_50);
            ((LinearLayout) findViewById(R.id.banner_container)).addView(bannerAd);
            bannerAd.setAdListener(new BannerAdListener(this));
            bannerAd.loadAd();
        }
    }

    public boolean isNetworkAvailable() {
        NetworkInfo networkInfo = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // A connection still being set up counts as available; with no active network the info is
        // null and the result is false.
        return networkInfo != null && networkInfo.isConnectedOrConnecting();
    }

    /**
     * Only btn_creation is given this listener, so any click that arrives here opens My Creation.
     */
    @Override
    public void onClick(View view) {
        startActivity(new Intent(this, FM_MyCreationActivity.class));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // bannerAd stays null when onCreate found no network.
        if (bannerAd != null) {
            bannerAd.destroy();
        }
    }
}
