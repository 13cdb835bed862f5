/*
 * A small builder. with makes a new loader for a context, load records the resource id and returns
 * the same loader, and into sets that resource on the view right away, on the calling thread.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageView;

/**
 * Loads a drawable resource into an ImageView: with(context).load(id).into(view).
 */
public class ImageLoader {
    public final Context context;
    public int resId;

    public ImageLoader(Context context) {
        this.context = context;
    }

    public static ImageLoader with(Context context) {
        return new ImageLoader(context);
    }

    public ImageLoader load(int resId) {
        this.resId = resId;
        return this;
    }

    public void into(ImageView imageView) {
        imageView.setImageResource(resId);
    }
}
