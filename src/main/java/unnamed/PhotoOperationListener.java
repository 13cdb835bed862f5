package unnamed;

import com.ralladex.photo.frame.FamilyPhotoFrame.FM_activity.FM_EditActivity;

// SKELETON: to be written (issue 5).
public class PhotoOperationListener implements OverlayController.OperationListener {
    public final FM_EditActivity activity;
    public final PhotoOverlayController photo;

    public PhotoOperationListener(FM_EditActivity activity, PhotoOverlayController photo) {
        this.activity = activity;
        this.photo = photo;
    }
}
