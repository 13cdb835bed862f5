package unnamed;

import android.content.Context;

/**
 * A photo layer over the canvas: an OverlayController that shows only its bitmap, with no caption.
 */
public class PhotoOverlayController extends OverlayController {
    public PhotoOverlayController(Context context) {
        super(context, -1, 0L);
    }

    public void setSelectionVisible(boolean visible) {
        setControlsVisible(visible);
    }
}
