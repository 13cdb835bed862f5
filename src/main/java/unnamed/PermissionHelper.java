/*
 * Gates camera and gallery actions on the three permissions in PERMISSIONS. checkPermission stops
 * at the first permission not granted and asks for all three at once under request code 101. The
 * activity's permission-result handling has to match that code, and EditorTest expects it.
 */
package unnamed;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

/**
 * Checks the camera and storage permissions that taking or picking a photo needs.
 */
public class PermissionHelper {
    public static final String[] PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * True when every permission is held; otherwise asks for them and returns false, so the user
     * chooses again once they are granted.
     */
    public static boolean checkPermission(Activity activity) {
        for (String permission : PERMISSIONS) {
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                // The whole array is requested, not just the missing entry, so one system prompt
                // covers every permission still lacking.
                activity.requestPermissions(PERMISSIONS, 101);
                return false;
            }
        }
        return true;
    }
}
