/*
 * Dialog button handler for the creation screen's save prompt. The positive button stores the
 * selected value under the selected position and refreshes the list, and the negative button only
 * dismisses the dialog.
 */
package unnamed;

import android.content.DialogInterface;

import com.ralladex.photo.frame.FamilyPhotoFrame.FM_activity.FM_MyCreationActivity;

public class SaveConfirmDialogListener implements DialogInterface.OnClickListener {
    public final FM_MyCreationActivity activity;

    public SaveConfirmDialogListener(FM_MyCreationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which != DialogInterface.BUTTON_NEGATIVE) {
            if (which == DialogInterface.BUTTON_POSITIVE) {
                // The key is the position as a string, so position 3 is stored under "3". The
                // refresh comes after the store so that the new value is shown.
                activity.creationStore.put(String.valueOf(activity.selectedPosition), activity.selectedValue);
                activity.refreshCreations();
                dialog.dismiss();
            }
        } else {
            dialog.dismiss();
        }
    }
}
