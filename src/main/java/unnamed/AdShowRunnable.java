/*
 * Runnable that shows the edit activity's interstitial ad when one is loaded, after attaching a
 * dismissal listener that resumes editing and closing the loading dialog.
 */
package unnamed;

import com.ralladex.photo.frame.FamilyPhotoFrame.FM_activity.FM_EditActivity;

public class AdShowRunnable implements Runnable {
    public final FM_EditActivity activity;

    public AdShowRunnable(FM_EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // If the ad is null or not yet loaded, nothing happens: the dialog stays open and no crop
        // follows.
        if (FM_EditActivity.getInterstitialAd(activity) != null && FM_EditActivity.getInterstitialAd(activity).isAdLoaded()) {
            // The listener is attached before show(), so the dismissal callback reaches it.
            FM_EditActivity.getInterstitialAd(activity).setAdListener(new AdDismissListener(this));
            activity.loadingDialog.dismiss();
            FM_EditActivity.getInterstitialAd(activity).show();
        }
    }
}
