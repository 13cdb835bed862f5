/*
 * Binds one photo layer's OperationListener callbacks to the editor activity. Select hands the
 * photo to setActivePhoto and edit does nothing. Delete removes the view from canvasFrame and its
 * entry from the getLayers list, as the bubble listener does, but no footer is shown.
 */
package unnamed;

import com.ralladex.photo.frame.FamilyPhotoFrame.FM_activity.FM_EditActivity;

/**
 * Answers a photo layer's taps: selecting it makes it the active photo, its delete handle takes it
 * off the canvas and out of the layers.
 */
public class PhotoOperationListener implements OverlayController.OperationListener {
    public final FM_EditActivity activity;
    public final PhotoOverlayController photo;

    public PhotoOperationListener(FM_EditActivity activity, PhotoOverlayController photo) {
        this.activity = activity;
        this.photo = photo;
    }

    @Override
    public void onSelect() {
        activity.setActivePhoto(photo);
    }

    @Override
    public void onEdit() {
        // A photo has no caption to edit.
    }

    @Override
    public void onDelete() {
        activity.canvasFrame.removeView(photo);
        FM_EditActivity.getLayers(activity).remove(photo);
    }
}
