/*
 * Click handler that switches the creation screen to tab 6 on any click, regardless of which view
 * was clicked.
 */
package unnamed;

import android.view.View;

import com.ralladex.photo.frame.FamilyPhotoFrame.FM_activity.FM_MyCreationActivity;

public class ShowTabClickListener implements View.OnClickListener {
    public final FM_MyCreationActivity activity;

    public ShowTabClickListener(FM_MyCreationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showTab(6);
    }
}
