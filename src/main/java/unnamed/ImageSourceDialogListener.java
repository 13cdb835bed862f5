/*
 * Handles the choice in the edit screen's image-source dialog by comparing the tapped option's
 * label. "Take Photo" opens the camera, "Choose from Library" opens the gallery, and "Cancel"
 * dismisses the dialog.
 */
package unnamed;

import android.content.DialogInterface;

import com.ralladex.photo.frame.FamilyPhotoFrame.FM_activity.FM_EditActivity;

public class ImageSourceDialogListener implements DialogInterface.OnClickListener {
    public final FM_EditActivity activity;
    /**
     * These are the labels shown in the dialog. The index which points into this array, so the
     * array must follow the dialog's item order.
     */
    public final CharSequence[] options;

    public ImageSourceDialogListener(FM_EditActivity activity, CharSequence[] options) {
        this.activity = activity;
        this.options = options;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The permission is checked first. Without it, a choice only sets pendingAction and nothing
        // opens.
        boolean hasPermission = PermissionHelper.checkPermission(activity);
        // Labels are matched by exact text. If a label in options changes and these strings do
        // not, tapping that option does nothing.
        if (options[which].equals("Take Photo")) {
            activity.pendingAction = "Take Photo";
            if (hasPermission) {
                FM_EditActivity.openCameraFor(activity);
            }
        } else if (options[which].equals("Choose from Library")) {
            activity.pendingAction = "Choose from Library";
            if (hasPermission) {
                activity.pickImageFromGallery();
            }
        } else if (options[which].equals("Cancel")) {
            dialog.dismiss();
        }
    }
}
