/*
 * Dialog button handler for the creation screen's exit prompt: the positive button closes the
 * screen and the negative button only dismisses the dialog.
 */
package unnamed;

import android.content.DialogInterface;

import com.ralladex.photo.frame.FamilyPhotoFrame.FM_activity.FM_MyCreationActivity;

public class ExitConfirmDialogListener implements DialogInterface.OnClickListener {
    public final FM_MyCreationActivity activity;

    public ExitConfirmDialogListener(FM_MyCreationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which != DialogInterface.BUTTON_NEGATIVE) {
            // Other values, such as the neutral button, leave the dialog open.
            if (which == DialogInterface.BUTTON_POSITIVE) {
                // The screen is told to close first, and the dialog is dismissed after that.
                activity.closeScreen();
                dialog.dismiss();
            }
        } else {
            // Negative button: the dialog is dismissed and the screen stays open.
            dialog.dismiss();
        }
    }
}
