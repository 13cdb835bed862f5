/*
 * Declares the callback that writes a caption string into a view.
 */
package unnamed;

import android.view.View;

/**
 * Holds the Binder that puts a caption's text on its view.
 */
public class TextBinding {
    public interface Binder {
        void bind(View view, String data);
    }
}
