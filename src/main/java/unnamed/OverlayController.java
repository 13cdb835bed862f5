/*
 * Draws one bitmap layer over the full view, positioned by centerX and centerY and scaled by
 * scale, with a caption laid out inside it. place centres the bitmap once the view has a size, and
 * setBitmap runs placement again. onTouchEvent picks a mode for each gesture from its ACTION_DOWN
 * point: delete handle, scale handle, drag or nothing. It reports select, edit and delete to the
 * OperationListener, which must be set before any touch inside the box. active and controlsVisible
 * together decide whether the box and handles are drawn and whether they can be hit.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * A bubble or sticker layer laid over the whole canvas: draws its bitmap, centred on
 * (centerX, centerY) and scaled by scale, with its caption inside. While active it draws its box,
 * a delete handle (top left) and a scale handle (bottom right). Touches inside the box drag it, a
 * tap selects it and a tap on the selected layer edits it; touches outside its box and handles
 * are not taken, so they reach the views below.
 */
public class OverlayController extends View implements TextItemView {
    public final long id;
    public Bitmap bitmap;
    public float centerX;
    public float centerY;
    public float scale = 1f;
    /**
     * Stays false until place has run for the current bitmap; once true, later size changes do not
     * centre the layer again.
     */
    public boolean placed;
    public String text = "";
    public TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    public Paint.Align align = Paint.Align.CENTER;
    public boolean active;
    public boolean controlsVisible;
    public OperationListener listener;
    public Paint controlPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * In pixels: 12dp, for example 36 pixels at density 3.
     */
    public float handleRadius;
    /** What the current touch does: 0 none, 1 drag, 2 scale, 3 delete. */
    public int mode;
    /**
     * Whether the layer was already selected when the current drag began; only then can a tap edit
     * it.
     */
    public boolean wasSelected;
    /**
     * Set once the finger goes further than the touch slop from downX, downY; a tap is a drag that
     * never sets it.
     */
    public boolean moved;
    public float downX;
    public float downY;
    public float lastX;
    public float lastY;
    /**
     * The scale when a scale-handle drag began; each new scale is computed from it, not from the
     * previous move.
     */
    public float downScale;

    public OverlayController(Context context, int color, long id) {
        super(context);
        this.id = id;
        textPaint.setColor(color);
        textPaint.setTextSize(30);
        // A dark shadow keeps white captions readable on the pale bubbles.
        textPaint.setShadowLayer(2, 1, 1, Color.DKGRAY);
        handleRadius = 12 * getResources().getDisplayMetrics().density;
    }

    public void setImageResource(int resId) {
        setBitmap(BitmapFactory.decodeResource(getResources(), resId));
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        // Clearing placed lets the new bitmap be centred and fitted again; if the view has no size
        // yet, onSizeChanged does this later.
        placed = false;
        place(getWidth(), getHeight());
        invalidate();
    }

    public void setOperationListener(OperationListener listener) {
        this.listener = listener;
    }

    /**
     * A layer can only be active while it is on screen; returns whether it now is.
     */
    public boolean setActive(boolean active) {
        // Returns false when asked to activate a layer that is not attached, so callers can tell
        // the request failed.
        this.active = active && isAttachedToWindow();
        controlsVisible = this.active;
        invalidate();
        return this.active;
    }

    /**
     * Hides or shows the box and handles without changing active; hidden handles also stop taking
     * touches, because onHandle checks both flags.
     */
    public void setControlsVisible(boolean visible) {
        controlsVisible = visible;
        invalidate();
    }

    public void setTextColor(int color) {
        textPaint.setColor(color);
        invalidate();
    }

    public void setTypeface(Typeface typeface) {
        textPaint.setTypeface(typeface);
        invalidate();
    }

    public void setTextSize(float size) {
        textPaint.setTextSize(size);
        invalidate();
    }

    public void setGravity(Paint.Align align) {
        this.align = align;
        invalidate();
    }

    @Override
    public void setText(String text) {
        this.text = text;
        invalidate();
    }

    /**
     * The layer's box on the view: its bitmap's size times scale around its centre.
     */
    public RectF getBox() {
        // Example: a 400x300 bitmap at scale 0.5 centred at (360, 640) gives a box from (260, 565)
        // to (460, 715).
        float halfWidth = bitmap.getWidth() * scale / 2;
        float halfHeight = bitmap.getHeight() * scale / 2;
        return new RectF(centerX - halfWidth, centerY - halfHeight, centerX + halfWidth, centerY + halfHeight);
    }

    /**
     * Puts a new bitmap in the middle of the view, shrunk to 60% of its shorter side if larger.
     */
    public void place(int width, int height) {
        // Runs once per bitmap; with a zero size or no bitmap it waits for the next call.
        if (placed || bitmap == null || width == 0 || height == 0) {
            return;
        }
        centerX = width / 2f;
        centerY = height / 2f;
        // Example: in a 720x1280 view, a 600-pixel-wide bitmap gets 0.6*720/600 = 0.72, while a
        // 200-pixel one keeps 1, because the scale is capped at 1.
        scale = Math.min(1f, 0.6f * Math.min(width, height) / Math.max(bitmap.getWidth(), bitmap.getHeight()));
        placed = true;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        place(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) {
            return;
        }
        RectF box = getBox();
        canvas.save();
        // Drawing happens in bitmap coordinates, translated to the box corner and then scaled, so
        // the bitmap and its caption shrink together.
        canvas.translate(box.left, box.top);
        canvas.scale(scale, scale);
        canvas.drawBitmap(bitmap, 0, 0, null);
        if (text.length() > 0) {
            // The caption wraps inside the bubble, less a margin of a tenth on each side, and is
            // centred vertically. The align is Paint's for text anchored in the bubble's middle:
            // LEFT starts the text there, so it lies to the right, and RIGHT puts it to the left.
            int margin = bitmap.getWidth() / 10;
            Layout.Alignment alignment = align == Paint.Align.LEFT ? Layout.Alignment.ALIGN_OPPOSITE
                    : align == Paint.Align.RIGHT ? Layout.Alignment.ALIGN_NORMAL : Layout.Alignment.ALIGN_CENTER;
            // The wrap width is the bitmap width less both margins, in bitmap pixels, so the text
            // size scales along with the bitmap.
            StaticLayout layout = StaticLayout.Builder.obtain(text, 0, text.length(), textPaint, bitmap.getWidth() - 2 * margin)
                    .setAlignment(alignment).build();
            // Example: in a 300-high bitmap, a 100-high layout starts 100 down.
            canvas.translate(margin, (bitmap.getHeight() - layout.getHeight()) / 2f);
            layout.draw(canvas);
        }
        // Restored before the controls are drawn, so the box and handles use view coordinates and
        // keep their size at any scale.
        canvas.restore();
        if (active && controlsVisible) {
            controlPaint.setStyle(Paint.Style.STROKE);
            controlPaint.setStrokeWidth(2);
            controlPaint.setColor(Color.DKGRAY);
            canvas.drawRect(box, controlPaint);
            controlPaint.setStyle(Paint.Style.FILL);
            controlPaint.setColor(Color.RED);
            canvas.drawCircle(box.left, box.top, handleRadius, controlPaint);
            controlPaint.setColor(Color.BLUE);
            canvas.drawCircle(box.right, box.bottom, handleRadius, controlPaint);
            controlPaint.setColor(Color.WHITE);
            controlPaint.setStrokeWidth(3);
            float arm = handleRadius / 2;
            // Two crossing lines draw an X on the red delete handle; the single line on the blue
            // handle marks the resize corner.
            canvas.drawLine(box.left - arm, box.top - arm, box.left + arm, box.top + arm, controlPaint);
            canvas.drawLine(box.left - arm, box.top + arm, box.left + arm, box.top - arm, controlPaint);
            canvas.drawLine(box.right - arm, box.bottom - arm, box.right + arm, box.bottom + arm, controlPaint);
        }
    }

    public boolean onHandle(float x, float y, float handleX, float handleY) {
        // Handles count only while they are drawn, and the area that can be hit is the drawn
        // circle.
        return active && controlsVisible && Math.hypot(x - handleX, y - handleY) <= handleRadius;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Without a bitmap, the layer takes no touches at all.
                if (bitmap == null) {
                    return false;
                }
                RectF box = getBox();
                // Handles are tested before the box, so where a handle overlaps the box corner,
                // the handle wins.
                if (onHandle(x, y, box.left, box.top)) {
                    mode = 3;
                } else if (onHandle(x, y, box.right, box.bottom)) {
                    mode = 2;
                    downScale = scale;
                } else if (box.contains(x, y)) {
                    mode = 1;
                    // Captured before onSelect is called, so the state at touch-down decides
                    // whether this tap can edit.
                    wasSelected = active && controlsVisible;
                    if (!wasSelected) {
                        // A first touch on a layer that is not selected only selects it; editing
                        // needs another tap.
                        listener.onSelect();
                    }
                } else {
                    mode = 0;
                    // Returning false on the down event lets the touch reach the views below, and
                    // the rest of that gesture is not delivered here.
                    return false;
                }
                // downX and downY anchor the slop check and the scale ratio; lastX and lastY give
                // the change for each move of a drag.
                downX = lastX = x;
                downY = lastY = y;
                moved = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                // Once set, moved stays true for the rest of the gesture, even if the finger comes
                // back.
                if (Math.hypot(x - downX, y - downY) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    moved = true;
                }
                if (mode == 1) {
                    // Moves by the change since the last event, so the layer keeps the same offset
                    // under the finger.
                    centerX += x - lastX;
                    centerY += y - lastY;
                } else if (mode == 2) {
                    // The scale follows the handle's distance from the centre.
                    scale = downScale * (float) (Math.hypot(x - centerX, y - centerY) / Math.hypot(downX - centerX, downY - centerY));
                }
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                // Delete fires only if the finger is still on the delete handle when lifted, so
                // sliding off the handle cancels it.
                if (mode == 3 && onHandle(x, y, getBox().left, getBox().top)) {
                    listener.onDelete();
                } else if (mode == 1 && wasSelected && !moved) {
                    listener.onEdit();
                }
                mode = 0;
                return true;
            case MotionEvent.ACTION_CANCEL:
                mode = 0;
                return true;
        }
        // Any other action, such as an extra pointer, is claimed only while a gesture is in
        // progress.
        return mode != 0;
    }

    /**
     * What a layer reports to its screen: a tap that selects it, a tap on it once selected, and a
     * tap on its delete handle.
     */
    public interface OperationListener {
        void onSelect();

        void onEdit();

        void onDelete();
    }
}
