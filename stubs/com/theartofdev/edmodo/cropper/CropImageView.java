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
    public enum Guidelines {
        /**
         * The library's Guidelines enum also has ON_TOUCH, which this stub lacks.
         */
        OFF, ON
    }

    /**
     * A crop's result: the cropped image's Uri, or the error when the crop failed.
     */
    public static class CropResult {
        private final Uri uri;
        private final Exception error;

        public CropResult(Uri uri, Exception error) {
            this.uri = uri;
            this.error = error;
        }

        public Uri getUri() {
            return uri;
        }

        public Exception getError() {
            return error;
        }
    }
}
