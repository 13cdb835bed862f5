/*
 * Routes one caption bubble's select, edit and delete callbacks from OverlayController into the
 * editor activity. Each instance is bound to a single sticker, so one listener is needed per
 * bubble. Selecting makes the sticker the activity's active one and reveals the footer. Deleting
 * has to update both the canvas and the layer list.
 */
package unnamed;

import android.view.View;

import com.ralladex.photo.frame.FamilyPhotoFrame.FM_activity.FM_EditActivity;

/**
 * Answers a bubble's taps: selecting it shows the text tools, a tap on it once selected opens the
 * caption editor, its delete handle takes it off the canvas and out of the layers.
 */
public class OverlayOperationListener implements OverlayController.OperationListener {
    public final FM_EditActivity activity;
    public final OverlayController sticker;

    public OverlayOperationListener(FM_EditActivity activity, OverlayController sticker) {
        this.activity = activity;
        this.sticker = sticker;
    }

    @Override
    public void onSelect() {
        activity.setActiveSticker(sticker);
        activity.footerLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onEdit() {
        FM_EditActivity.getCaptionEditor(activity).showFor(sticker);
    }

    @Override
    public void onDelete() {
        // Removing the view alone would leave the sticker in the list returned by getLayers; doing
        // both keeps the canvas and that list in step.
        activity.canvasFrame.removeView(sticker);
        FM_EditActivity.getLayers(activity).remove(sticker);
    }
}
