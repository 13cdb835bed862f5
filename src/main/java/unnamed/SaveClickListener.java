/*
 * Click handler that saves the creation screen's current image through the activity's
 * saveCurrentImage, on a click from any view.
 */
package unnamed;

import android.view.View;

import com.ralladex.photo.frame.FamilyPhotoFrame.FM_activity.FM_MyCreationActivity;

public class SaveClickListener implements View.OnClickListener {
    public final FM_MyCreationActivity activity;

    public SaveClickListener(FM_MyCreationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        FM_MyCreationActivity.saveCurrentImage(activity);
    }
}
