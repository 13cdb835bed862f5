/*
 * Receives full-screen ad callbacks for the edit screen. Failures are logged with their message
 * and code, and each dismissal starts loading the next ad so one can be ready for a later show.
 */
package unnamed;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.ralladex.photo.frame.FamilyPhotoFrame.FM_activity.FM_EditActivity;

public class InterstitialAdHandler implements InterstitialAdListener {
    public final FM_EditActivity activity;

    public InterstitialAdHandler(FM_EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Log.e("Interstitial Error:: ", adError.getErrorMessage() + " " + adError.getErrorCode());
    }

    @Override
    public void onAdLoaded(Ad ad) {
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // Reloads the ad returned for this activity by its static accessor.
        FM_EditActivity.getInterstitialAd(activity).loadAd();
    }
}
