/*
 * Interstitial ad listener that continues the edit flow by starting the edit activity's crop step
 * once the ad is dismissed; every other ad event is ignored.
 */
package unnamed;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.ralladex.photo.frame.FamilyPhotoFrame.FM_activity.FM_EditActivity;

public class AdDismissListener implements InterstitialAdListener {
    public final AdShowRunnable owner;

    public AdDismissListener(AdShowRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // The activity is reached through the runnable that registered this listener, so cropping
        // starts only after the user closes the ad.
        FM_EditActivity.cropImageFor(owner.activity);
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }

    @Override
    public void onError(Ad ad, AdError adError) {
    }

    @Override
    public void onAdLoaded(Ad ad) {
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }
}
