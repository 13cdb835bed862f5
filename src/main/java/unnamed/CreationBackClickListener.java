/*
 * Click handler that makes a view click on the creation screen behave like the back key by calling
 * the activity's onBackPressed.
 */
package unnamed;

import android.view.View;

import com.ralladex.photo.frame.FamilyPhotoFrame.FM_activity.FM_MyCreationActivity;

public class CreationBackClickListener implements View.OnClickListener {
    public final FM_MyCreationActivity activity;

    public CreationBackClickListener(FM_MyCreationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
