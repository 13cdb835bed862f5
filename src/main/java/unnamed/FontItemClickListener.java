/*
 * Item click handler for a font list that loads the typeface at the tapped position from the app's
 * assets and applies it to the selected text sticker.
 */
package unnamed;

import android.graphics.Typeface;
import android.view.View;
import android.widget.AdapterView;

import com.ralladex.photo.frame.FamilyPhotoFrame.FM_activity.FM_EditActivity;

public class FontItemClickListener implements AdapterView.OnItemClickListener {
    public final FM_EditActivity activity;

    public FontItemClickListener(FM_EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        // position indexes fontNames directly, so the list must match that array in order and must
        // not be longer. Each entry is an asset path.
        FM_EditActivity.setCurrentTypeface(activity, Typeface.createFromAsset(activity.getAssets(), activity.fontNames[position]));
        FM_EditActivity.selectedSticker.setTypeface(FM_EditActivity.getCurrentTypeface(activity));
    }
}
