// Stand-in for the ad service's SDK (com.facebook.ads): an ad network is not rebuilt here.
package com.facebook.ads;

import android.content.Context;

/**
 * Stand-in interstitial: loadAd makes no request, marks the ad loaded and reports onAdLoaded;
 * show reports displayed then dismissed at once and clears the loaded mark.
 */
public class InterstitialAd implements Ad {
    private InterstitialAdListener listener;
    private boolean loaded;

    /**
     * The empty body ignores context and placementId, which the real SDK keeps for its ad request.
     */
    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        loaded = true;
        if (listener != null) {
            listener.onAdLoaded(this);
        }
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        if (listener != null) {
            listener.onInterstitialDisplayed(this);
            listener.onInterstitialDismissed(this);
        }
    }

    public void destroy() {
        listener = null;
        loaded = false;
    }
}
