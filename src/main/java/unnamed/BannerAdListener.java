/*
 * Banner ad listener for the main screen that only reports load failures to the log; clicks,
 * impressions and successful loads are ignored.
 */
package unnamed;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.ralladex.photo.frame.FamilyPhotoFrame.FM_activity.FM_MainActivity;

public class BannerAdListener implements AdListener {
    public final FM_MainActivity activity;

    public BannerAdListener(FM_MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // Logged at error level, with the error message and the numeric error code joined by a
        // single space.
        Log.e("Banner Error:: ", adError.getErrorMessage() + " " + adError.getErrorCode());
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
}
