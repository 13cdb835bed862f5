// Stand-in for the ad service's SDK (com.facebook.ads): an ad network is not rebuilt here.
package com.facebook.ads;

/**
 * Stand-in: the ad a listener callback is about.
 */
public interface Ad {
}
