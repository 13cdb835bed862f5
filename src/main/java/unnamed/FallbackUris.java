/*
 * One constant content URI for the app's FileProvider, built when the class loads and shared by
 * every caller.
 */
package unnamed;

import android.net.Uri;

/**
 * The camera's output when external storage is not mounted: temp_photo.jpg in the app's files
 * dir, as the app's FileProvider serves it under its "files" path.
 */
public class FallbackUris {
    public static final Uri uri = Uri.parse("content://com.ralladex.photo.frame.FamilyPhotoFrame.my.package.name.provider/files/temp_photo.jpg");
}
