/*
 * An ImageView that fills its RelativeLayout parent, crops the photo to cover it, and applies
 * brightness as a ColorMatrix colour filter built by FilterEffects.shifted.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.ColorMatrixColorFilter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * The base photo in rlmain, filling the canvas. Brightness is a colour filter added to the red,
 * green and blue of every pixel, so a filtered bitmap shown later keeps it.
 */
public class BrightnessController extends ImageView {
    public BrightnessController(Context context, Bitmap bitmap) {
        super(context);
        setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        // CENTER_CROP fills the whole view and trims whatever overflows instead of leaving bars.
        setScaleType(ScaleType.CENTER_CROP);
        setImageBitmap(bitmap);
    }

    /**
     * Shifts each colour channel by brightness (-255..+255); 0 leaves the photo as it is.
     */
    public void setBrightProgress(int brightness) {
        // The scales stay 1, so only the offset changes. At 50, a pixel (100, 150, 240) becomes
        // (150, 200, 255), clamped at the top. Each call replaces the previous filter.
        setColorFilter(new ColorMatrixColorFilter(FilterEffects.shifted(1, 1, 1, brightness, brightness, brightness)));
    }

    /**
     * Shows the filtered bitmap; the brightness filter stays on the view.
     */
    public void setFilterProgress(Bitmap bitmap) {
        setImageBitmap(bitmap);
    }
}
