package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.View;

// SKELETON: to be written (issue 5).
public class OverlayController extends View implements TextItemView {
    public OverlayController(Context context, int color, long id) {
        super(context);
    }

    public void setImageResource(int resId) {
    }

    public void setBitmap(Bitmap bitmap) {
    }

    public void setOperationListener(OperationListener listener) {
    }

    public boolean setActive(boolean active) {
        return active;
    }

    public void setControlsVisible(boolean visible) {
    }

    public void setTextColor(int color) {
    }

    public void setTypeface(Typeface typeface) {
    }

    public void setTextSize(float size) {
    }

    public void setGravity(Paint.Align align) {
    }

    @Override
    public void setText(String text) {
    }

    public interface OperationListener {
    }
}
