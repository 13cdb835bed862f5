/*
 * Receives banner ad callbacks for the edit screen and acts only on failures, logging them; load,
 * click and impression events are accepted and ignored.
 */
package unnamed;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.ralladex.photo.frame.FamilyPhotoFrame.FM_activity.FM_EditActivity;

public class BannerAdHandler implements AdListener {
    public final FM_EditActivity activity;

    public BannerAdHandler(FM_EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Log.e("Banner Error:: ", adError.getErrorMessage() + " " + adError.getErrorCode());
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
}
