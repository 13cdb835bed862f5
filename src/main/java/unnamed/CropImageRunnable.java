/*
 * Holds the editor activity and works only through its loadingDialog field and static helpers; run
 * changes the UI, so it must run on the main thread.
 */
package unnamed;

import com.ralladex.photo.frame.FamilyPhotoFrame.FM_activity.FM_EditActivity;

/**
 * Closes the loading dialog, starts the crop, then shows the interstitial.
 */
public class CropImageRunnable implements Runnable {
    public final FM_EditActivity activity;

    public CropImageRunnable(FM_EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.loadingDialog.dismiss();
        FM_EditActivity.cropImageFor(activity);
        FM_EditActivity.getInterstitialAd(activity).show();
    }
}
