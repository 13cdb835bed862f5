package com.ralladex.photo.frame.FamilyPhotoFrame.FM_activity;

import android.app.Activity;
import android.graphics.Bitmap;

import unnamed.StickerListAdapter;
import unnamed.ThumbAdapter;

// SKELETON: to be written (issue 6).
public class FM_AddStickerActivity extends Activity implements StickerListAdapter.OnStickerClickListener, ThumbAdapter.OnThumbSelectedListener {
    public static Bitmap selectedBitmap;

    @Override
    public void onStickerClick(int sticker) {
    }

    @Override
    public void onThumbSelected(int index) {
    }
}
