// Stand-in for the ad service's SDK (com.facebook.ads): an ad network is not rebuilt here.
package com.facebook.ads;

/**
 * Stand-in: interstitial callbacks, adding display and dismissal.
 */
public interface InterstitialAdListener extends AdListener {
    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
