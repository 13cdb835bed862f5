/*
 * Narrows OverlayController to a photo layer built with fixed constructor arguments, and gives its
 * controls toggle the public name setSelectionVisible.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;

/**
 * A photo layer over the canvas: an OverlayController that shows only its bitmap, with no caption.
 */
public class PhotoOverlayController extends OverlayController {
    public PhotoOverlayController(Context context) {
        super(context, Color.WHITE, 0L);
    }

    public void setSelectionVisible(boolean visible) {
        setControlsVisible(visible);
    }
}
