/*
 * Media scan completion callback created with the edit screen's image save task. Its handler takes
 * no action on the scanned path or on its content URI.
 */
package unnamed;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.ralladex.photo.frame.FamilyPhotoFrame.FM_activity.FM_EditActivity;

public class MediaScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
    public final FM_EditActivity.SaveImageTask owner;

    public MediaScanCompletedListener(FM_EditActivity.SaveImageTask owner) {
        this.owner = owner;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
    }
}
