/*
 * Item click handler for a color list that stores the tapped color on the edit activity and
 * applies it to the selected text sticker.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.ralladex.photo.frame.FamilyPhotoFrame.FM_activity.FM_EditActivity;

public class ColorItemClickListener implements AdapterView.OnItemClickListener {
    public final FM_EditActivity activity;

    public ColorItemClickListener(FM_EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        // The adapter item must be an Integer color. The sticker is then colored from the stored
        // value, so the two stay the same.
        FM_EditActivity.setSelectedColor(activity, (Integer) parent.getItemAtPosition(position));
        FM_EditActivity.selectedSticker.setTextColor(FM_EditActivity.getSelectedColor(activity));
    }
}
