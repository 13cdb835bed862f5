package unnamed;

import android.content.DialogInterface;

import com.ralladex.photo.frame.FamilyPhotoFrame.FM_activity.FM_MyCreationActivity;

/**
 * The positive button closes the creations screen; the negative button only dismisses the dialog.
 */
public class ExitConfirmDialogListener implements DialogInterface.OnClickListener {
    public final FM_MyCreationActivity activity;

    public ExitConfirmDialogListener(FM_MyCreationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // -1 is the positive button, -2 the negative one
        if (which != -2) {
            // Other values, such as the neutral button's -3, leave the dialog open.
            if (which == -1) {
                activity.closeScreen();
                dialog.dismiss();
            }
        } else {
            dialog.dismiss();
        }
    }
}
