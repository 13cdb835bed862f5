package com.ralladex.photo.frame.FamilyPhotoFrame.FM_activity;

import android.app.Activity;
import android.net.Uri;

import com.facebook.ads.InterstitialAd;

import java.util.HashMap;
import java.util.Map;

import unnamed.ThumbAdapter;

// SKELETON: to be written (issue 7).
public class FM_MyCreationActivity extends Activity implements ThumbAdapter.OnThumbSelectedListener {
    public Uri savedImageUri;
    public Map<String, String> creationStore = new HashMap<>();
    public int selectedPosition;
    public String selectedValue;
    public InterstitialAd interstitialAd;

    public static InterstitialAd getInterstitialAd(FM_MyCreationActivity activity) {
        return activity.interstitialAd;
    }

    public static void saveCurrentImage(FM_MyCreationActivity activity) {
    }

    public void closeScreen() {
        finish();
    }

    public void refreshCreations() {
    }

    public void showTab(int index) {
    }

    @Override
    public void onThumbSelected(int index) {
    }
}
