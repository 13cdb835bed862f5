/*
 * Runnable that runs after the edit screen's image save. It closes the loading dialog, opens the
 * share screen, and shows the interstitial ad.
 */
package unnamed;

import android.content.Intent;

import com.ralladex.photo.frame.FamilyPhotoFrame.FM_activity.FM_EditActivity;
import com.ralladex.photo.frame.FamilyPhotoFrame.FM_activity.FM_ShareActivity;

public class ShareActivityRunnable implements Runnable {
    public final FM_EditActivity.SaveImageTask owner;

    public ShareActivityRunnable(FM_EditActivity.SaveImageTask owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.loadingDialog.dismiss();
        // Request code 1 identifies this share screen's result when it returns to the edit
        // activity.
        owner.activity.startActivityForResult(new Intent(owner.activity, FM_ShareActivity.class), 1);
        FM_EditActivity.getInterstitialAd(owner.activity).show();
    }
}
