/*
 * Button listener for the bubble dialog; a click only dismisses the dialog and changes nothing on
 * the canvas.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.ralladex.photo.frame.FamilyPhotoFrame.FM_activity.FM_EditActivity;

/**
 * Closes the bubble dialog.
 */
public class StickerDialogDismissListener implements View.OnClickListener {
    public final FM_EditActivity activity;
    public final Dialog dialog;

    public StickerDialogDismissListener(FM_EditActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
