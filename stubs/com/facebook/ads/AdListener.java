// Stand-in for the ad service's SDK (com.facebook.ads): an ad network is not rebuilt here.
package com.facebook.ads;

/**
 * Stand-in: callbacks of a banner or interstitial.
 */
public interface AdListener {
    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
