/*
 * Item click handler that decodes the drawable at the tapped position and shows it as the edit
 * screen's frame image.
 */
package unnamed;

import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.AdapterView;

import com.ralladex.photo.frame.FamilyPhotoFrame.FM_activity.FM_EditActivity;

public class StickerBitmapClickListener implements AdapterView.OnItemClickListener {
    public final FM_EditActivity activity;

    public StickerBitmapClickListener(FM_EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes StickerResources.drawableIds directly, so the clicked list must match
        // that array in order and length. The bitmap is decoded anew on every click.
        activity.frameImage.setImageBitmap(BitmapFactory.decodeResource(activity.getResources(), StickerResources.drawableIds[position]));
    }
}
