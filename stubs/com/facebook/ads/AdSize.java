// Stand-in for the ad service's SDK (com.facebook.ads): an ad network is not rebuilt here.
package com.facebook.ads;

/**
 * Stand-in: a banner's size; only the 50 dp high banner is used.
 */
public class AdSize {
    public static final AdSize BANNER_HEIGHT_50 = new AdSize(50);

    public final int height;

    public AdSize(int height) {
        this.height = height;
    }
}
