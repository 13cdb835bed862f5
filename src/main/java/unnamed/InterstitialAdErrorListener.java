/*
 * Interstitial ad listener for the creation screen. It logs load errors and starts loading a new
 * ad after each dismissal, so one can be ready for the next display. All other events are ignored.
 */
package unnamed;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.ralladex.photo.frame.FamilyPhotoFrame.FM_activity.FM_MyCreationActivity;

public class InterstitialAdErrorListener implements InterstitialAdListener {
    public final FM_MyCreationActivity activity;

    public InterstitialAdErrorListener(FM_MyCreationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // Logged at error level as the message and code separated by a space. No reload is
        // attempted after an error.
        Log.e("Interstitial Error:: ", adError.getErrorMessage() + " " + adError.getErrorCode());
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // This reloads the ad returned by getInterstitialAd, not the Ad passed in, so that
        // reference must be the ad that was just shown.
        FM_MyCreationActivity.getInterstitialAd(activity).loadAd();
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }

    @Override
    public void onAdLoaded(Ad ad) {
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }
}
