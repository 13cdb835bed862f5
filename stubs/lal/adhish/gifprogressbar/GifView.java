// Stand-in for the GIF progress bar library's view (lal.adhish.gifprogressbar).
package lal.adhish.gifprogressbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Stand-in: a plain ImageView showing the loading dialog's still image; it plays no GIF.
 */
public class GifView extends ImageView {
    public GifView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
