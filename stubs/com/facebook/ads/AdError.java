// Stand-in for the ad service's SDK (com.facebook.ads): an ad network is not rebuilt here.
package com.facebook.ads;

/**
 * Stand-in: an error reported to onError, with its message and code.
 */
public class AdError {
    private final int errorCode;
    private final String errorMessage;

    public AdError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
