// Stand-in for the image crop library's entry point, which no registry serves under these names:
// a small working replacement that starts CropImageActivity and reads its result.
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.theartofdev.edmodo.cropper.CropImageView;

public class CropHelper {
    public static final int REQUEST_CODE = 203;
    public static final int RESULT_ERROR = 204;
    public static final String EXTRA_SOURCE = "crop.source";
    public static final String EXTRA_RATIO_X = "crop.ratioX";
    public static final String EXTRA_RATIO_Y = "crop.ratioY";
    public static final String EXTRA_RESULT = "crop.result";
    public static final String EXTRA_ERROR = "crop.error";

    public static Builder from(Uri source) {
        return new Builder(source);
    }

    /**
     * The result carried by the crop activity's answer; null when there is no answer intent.
     */
    public static CropImageView.CropResult result(Intent data) {
        if (data == null) {
            return null;
        }
        return new CropImageView.CropResult(data.getParcelableExtra(EXTRA_RESULT), (Exception) data.getSerializableExtra(EXTRA_ERROR));
    }

    public static class Builder {
        private final Intent intent = new Intent();

        Builder(Uri source) {
            intent.putExtra(EXTRA_SOURCE, source);
        }

        public Builder setAspectRatio(int ratioX, int ratioY) {
            intent.putExtra(EXTRA_RATIO_X, ratioX);
            intent.putExtra(EXTRA_RATIO_Y, ratioY);
            return this;
        }

        /**
         * The replacement draws no guidelines; the option is accepted and ignored.
         */
        public Builder setGuidelines(CropImageView.Guidelines guidelines) {
            return this;
        }

        public void start(Activity activity) {
            intent.setClass(activity, CropImageActivity.class);
            activity.startActivityForResult(intent, REQUEST_CODE);
        }
    }
}
