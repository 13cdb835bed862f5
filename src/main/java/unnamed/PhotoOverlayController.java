package unnamed;

import android.content.Context;

// SKELETON: to be written (issue 5).
public class PhotoOverlayController extends OverlayController {
    public PhotoOverlayController(Context context) {
        super(context, -1, 0L);
    }

    public void setSelectionVisible(boolean visible) {
    }
}
