/*
 * Click handler that makes a view click on the main screen behave like the back key by calling the
 * activity's onBackPressed.
 */
package unnamed;

import android.view.View;

import com.ralladex.photo.frame.FamilyPhotoFrame.FM_activity.FM_MainActivity;

public class ActivityBackClickListener implements View.OnClickListener {
    public final FM_MainActivity activity;

    public ActivityBackClickListener(FM_MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
