package unnamed;

import com.ralladex.photo.frame.FamilyPhotoFrame.FM_activity.FM_EditActivity;

// SKELETON: to be written (issue 5).
public class OverlayOperationListener implements OverlayController.OperationListener {
    public final FM_EditActivity activity;
    public final OverlayController sticker;

    public OverlayOperationListener(FM_EditActivity activity, OverlayController sticker) {
        this.activity = activity;
        this.sticker = sticker;
    }
}
