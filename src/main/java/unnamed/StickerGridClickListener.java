/*
 * Turns a tap in the bubble grid into a sticker on the canvas. The tapped position indexes the
 * list from getStickerIds, so the grid's order must match that list. The decoded bitmap is stored
 * in activity.stickerBitmap before addStickerViewFor is called. Then the footer is shown and the
 * dialog closes.
 */
package unnamed;

import android.app.Dialog;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.AdapterView;

import com.ralladex.photo.frame.FamilyPhotoFrame.FM_activity.FM_EditActivity;

/**
 * Adds the tapped bubble as a new sticker, shows the text tools and closes the dialog.
 */
public class StickerGridClickListener implements AdapterView.OnItemClickListener {
    public final FM_EditActivity activity;
    public final Dialog dialog;

    public StickerGridClickListener(FM_EditActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The explicit cast means the list's elements are not typed as Integer; an entry of any
        // other type throws ClassCastException here.
        activity.stickerBitmap = BitmapFactory.decodeResource(activity.getResources(), (Integer) FM_EditActivity.getStickerIds(activity).get(position));
        FM_EditActivity.addStickerViewFor(activity);
        activity.footerLayout.setVisibility(View.VISIBLE);
        dialog.dismiss();
    }
}
