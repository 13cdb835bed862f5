package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

// SKELETON: to be written (issue 3).
public class BrightnessController extends ImageView {
    public BrightnessController(Context context, Bitmap bitmap) {
        super(context);
        setImageBitmap(bitmap);
    }

    public void setBrightProgress(int brightness) {
    }

    public void setFilterProgress(Bitmap bitmap) {
    }
}
