package unnamed;

import android.content.DialogInterface;

import com.ralladex.photo.frame.FamilyPhotoFrame.FM_activity.FM_EditActivity;

/**
 * Handles the image source dialog by matching the chosen entry's label text.
 */
public class ImageSourceDialogListener implements DialogInterface.OnClickListener {
    public final FM_EditActivity activity;
    public final CharSequence[] sequences;

    public ImageSourceDialogListener(FM_EditActivity activity, CharSequence[] sequences) {
        this.activity = activity;
        this.sequences = sequences;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The permission is checked first. Without it, a choice only sets pendingPath and nothing
        // opens.
        boolean hasPermission = PermissionHelper.checkPermission(activity);
        // Matching is by exact label text, so renaming a dialog entry disables its branch.
        if (sequences[which].equals("Take Photo")) {
            activity.pendingPath = "Take Photo";
            if (hasPermission) {
                FM_EditActivity.openCameraFor(activity);
            }
        } else if (sequences[which].equals("Choose from Library")) {
            activity.pendingPath = "Choose from Library";
            if (hasPermission) {
                activity.pickImageFromGallery();
            }
        } else if (sequences[which].equals("Cancel")) {
            dialog.dismiss();
        }
    }
}
