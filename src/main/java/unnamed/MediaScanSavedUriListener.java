/*
 * Media scan callback for the creation screen that records the content URI of the scanned file on
 * the activity.
 */
package unnamed;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.ralladex.photo.frame.FamilyPhotoFrame.FM_activity.FM_MyCreationActivity;

public class MediaScanSavedUriListener implements MediaScannerConnection.OnScanCompletedListener {
    public final FM_MyCreationActivity activity;

    public MediaScanSavedUriListener(FM_MyCreationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        // This runs when the scan finishes, which may be after the save call returns. The uri is
        // null if the scan failed.
        activity.savedImageUri = uri;
    }
}
