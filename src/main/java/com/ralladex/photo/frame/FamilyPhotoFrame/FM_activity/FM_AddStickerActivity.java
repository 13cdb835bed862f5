/*
 * Shows sticker categories in a horizontal row above a four-column grid of the chosen category's
 * stickers. onCreate builds both lists and selects category 0. A category tap highlights that
 * category and reloads the grid. A sticker tap stores its bitmap in the static selectedBitmap,
 * sets RESULT_OK and finishes, so the caller reads the choice from that field once the result
 * arrives.
 */
package com.ralladex.photo.frame.FamilyPhotoFrame.FM_activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralladex.photo.frame.FamilyPhotoFrame.R;

import java.util.ArrayList;

import unnamed.StickerItem;
import unnamed.StickerListAdapter;
import unnamed.StickerRepository;
import unnamed.ThumbAdapter;

/**
 * The sticker screen: a row of sticker categories and a grid of the chosen category's stickers,
 * read from the asset folder named after the category. A tapped sticker is handed to the editor
 * through selectedBitmap.
 */
public class FM_AddStickerActivity extends Activity implements StickerListAdapter.OnStickerClickListener, ThumbAdapter.OnThumbSelectedListener {
    /**
     * Static, so the picked bitmap can still be read after this activity has finished; only
     * onThumbSelected writes it.
     */
    public static Bitmap selectedBitmap;
    public ArrayList<StickerItem> stickers;
    public StickerListAdapter stickerAdapter;
    public RecyclerView thumbList;
    public ArrayList<Bitmap> thumbs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fm_add_sticker_activity);
        stickers = StickerRepository.getStickers();
        RecyclerView categoryList = findViewById(R.id.rv_category);
        categoryList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        stickerAdapter = new StickerListAdapter(this, stickers);
        categoryList.setAdapter(stickerAdapter);
        thumbList = findViewById(R.id.rv_sticker);
        thumbList.setLayoutManager(new GridLayoutManager(this, 4));
        // Fills the grid as soon as the screen opens; this needs at least one category in
        // stickers.
        onStickerClick(0);
    }

    @Override
    public void onStickerClick(int position) {
        stickerAdapter.selectIndex(position);
        // The asset folder of a category is its name in lower case ("Emoji" -> emoji).
        thumbs = StickerRepository.loadAssetBitmaps(this, stickers.get(position).name.toLowerCase());
        thumbList.setAdapter(new ThumbAdapter(this, thumbs));
    }

    @Override
    public void onThumbSelected(int index) {
        // index points into the thumbs of the category shown now, because each category tap
        // replaces that list.
        selectedBitmap = thumbs.get(index);
        setResult(RESULT_OK);
        finish();
    }
}
