// Stand-in for the image crop library (com.theartofdev.edmodo.cropper), which no registry serves
// under these names: a small working replacement with no crop UI.
package com.theartofdev.edmodo.cropper;

import android.net.Uri;

/**
 * Holds the crop library's result type and guideline option.
 */
public final class CropImageView {
    private CropImageView() {
    }

    /**
     * Guidelines option; the replacement draws no UI, so it is only carried along.
     */
    public enum c {
        OFF, ON
    }

    /**
     * A crop's result: g() is the cropped image's Uri, c() the error when the crop failed.
     */
    public static class a {
        private final Uri uri;
        private final Exception error;

        public a(Uri uri, Exception error) {
            this.uri = uri;
            this.error = error;
        }

        public Uri g() {
            return uri;
        }

        public Exception c() {
            return error;
        }
    }
}
