/*
 * Robolectric tests of the editor's overlay layers: text bubbles and image stickers added over a
 * 200×200 green base photo. The touch helper turns points in a layer's own coordinates into window
 * coordinates and sends them to the activity, so gestures go through the real hit-testing. Results
 * are checked on controller fields and on pixels of window snapshots. The pixels helper counts
 * those pixels within the middle band of a layer's box. The white and red predicates never match
 * the green base, so every hit comes from the layer's own drawing.
 */
package com.ralladex.photo.frame.FamilyPhotoFrame;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.ralladex.photo.frame.FamilyPhotoFrame.FM_activity.FM_EditActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.IntPredicate;

import unnamed.ActivityState;
import unnamed.OverlayController;
import unnamed.PhotoOverlayController;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LayersTest {
    FM_EditActivity ed;

    @Before
    public void openWithPhoto() throws Exception {
        // These selections and flags are static, so they outlive a test; clearing them keeps one
        // test's selected layer or pending pick from reaching the next editor.
        FM_EditActivity.selectedSticker = null;
        FM_EditActivity.selectedPhoto = null;
        ActivityState.pickFlag = ActivityState.pendingFlag = 0;
        ed = TestSupport.openEditor(0);
        TestSupport.choosePhoto(ed, TestSupport.makeImage("p.png", 200, 200, Color.GREEN));
    }

    /**
     * Adds a bubble by picking the first entry of the text button's grid dialog, then idles so the
     * layer is added and laid out; the newest layer is taken to be last in layers.
     */
    OverlayController bubble() {
        ed.textButton.performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        ((GridView) d.findViewById(R.id.gridStickerList)).performItemClick(null, 0, 0);
        assertFalse(d.isShowing());
        ShadowLooper.idleMainLooper();
        return (OverlayController) ed.layers.get(ed.layers.size() - 1);
    }

    /** Sends DOWN at the first point, MOVE to each next one, UP at the last (x, y pairs in the layer). */
    void touch(View v, float... p) {
        int[] o = new int[2];
        v.getLocationInWindow(o);
        // n points give n + 1 events, and j clamps to the last point so the UP repeats it. With
        // four values, n = 2 gives DOWN at (p0, p1), MOVE to (p2, p3) and UP at (p2, p3); an odd
        // trailing value is ignored.
        for (int i = 0, n = p.length / 2; i <= n; i++) {
            int a = i == 0 ? MotionEvent.ACTION_DOWN : i == n ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            int j = Math.min(i, n - 1) * 2;
            // Events go to the activity, not to v, so v only supplies the window offset and the
            // touch lands on whatever view is on top there.
            ed.dispatchTouchEvent(MotionEvent.obtain(0, i, a, o[0] + p[j], o[1] + p[j + 1], 0));
        }
        ShadowLooper.idleMainLooper();
    }

    Dialog caption(OverlayController b, String text) {
        // A tap at the centre opens the caption dialog; with null text the dialog is returned
        // still open for inspection.
        touch(b, b.centerX, b.centerY, b.centerX, b.centerY);
        Dialog d = ShadowDialog.getLatestDialog();
        if (text != null) {
            ((TextView) d.findViewById(R.id.et_caption)).setText(text);
            d.findViewById(R.id.btn_done).performClick();
        }
        return d;
    }

    Bitmap shot(String name) throws Exception {
        return TestSupport.snapshot(ed, name);
    }

    int at(Bitmap png, View v, float x, float y) {
        int[] o = new int[2];
        v.getLocationInWindow(o);
        return png.getPixel(o[0] + (int) x, o[1] + (int) y);
    }

    /** {count, min x, max x} of the pixels matching p in the middle of the layer's box, inside its ellipse. */
    int[] pixels(Bitmap png, OverlayController b, IntPredicate p) {
        // Min starts high and max low so the first match sets both, and with no match the result
        // stays {0, 9999, -1}. A 100×50 box at (0, 0) scans x 10 to 89 and y 15 to 34; min and max
        // are layer x values.
        int[] r = {0, 9999, -1};
        RectF box = b.getBox();
        for (float x = box.left + box.width() / 10; x < box.right - box.width() / 10; x++) {
            for (float y = box.top + box.height() * 0.3f; y < box.bottom - box.height() * 0.3f; y++) {
                if (p.test(at(png, b, x, y))) {
                    r[0]++;
                    r[1] = Math.min(r[1], (int) x);
                    r[2] = Math.max(r[2], (int) x);
                }
            }
        }
        return r;
    }

    static boolean white(int c) {
        return Color.red(c) > 240 && Color.green(c) > 240 && Color.blue(c) > 240;
    }

    static boolean red(int c) {
        return Color.red(c) > 200 && Color.green(c) < 80 && Color.blue(c) < 80;
    }

    @Test
    public void textBubbleGetsItsCaption() throws Exception {
        OverlayController b = bubble();
        assertSame(b, FM_EditActivity.selectedSticker);
        assertTrue(b.active);
        assertEquals(View.VISIBLE, ed.footerLayout.getVisibility());
        // The difference is -1 only for the last child, so the new bubble sits above everything
        // else on the canvas.
        assertEquals(-1, ed.canvasFrame.indexOfChild(b) - ed.canvasFrame.getChildCount());
        assertEquals(0, pixels(shot("bubble"), b, LayersTest::white)[0]);
        Dialog d = caption(b, "Hello");
        assertFalse(d.isShowing());
        assertEquals("Hello", b.text);
        assertTrue(pixels(shot("bubble_text"), b, LayersTest::white)[0] > 40);
    }

    @Test
    public void counterIsGreyUpTo33AndRedPast() {
        Dialog d = caption(bubble(), null);
        TextView counter = d.findViewById(R.id.tv_counter);
        TextView in = d.findViewById(R.id.et_caption);
        // The counter shows 33 minus the text length: 33 characters give 0 in grey, and 34 give -1
        // in red.
        assertEquals("33", counter.getText().toString());
        in.setText("abcdefghijklmnopqrstuvwxyz0123456");
        assertEquals("0", counter.getText().toString());
        assertEquals(0xff8b8b8b, counter.getCurrentTextColor());
        in.setText("abcdefghijklmnopqrstuvwxyz01234567");
        assertEquals("-1", counter.getText().toString());
        assertEquals(0xffe73a3d, counter.getCurrentTextColor());
    }

    @Test
    public void textToolsStyleTheSelectedBubble() throws Exception {
        OverlayController b = bubble();
        caption(b, "Hi");
        ed.findViewById(R.id.color).performClick();
        assertEquals(View.VISIBLE, ed.colorLayout.getVisibility());
        TestSupport.tapItem(ed.colorListView, 0);
        assertEquals(Color.RED, b.textPaint.getColor());
        ed.findViewById(R.id.style).performClick();
        TestSupport.tapItem(ed.fontList, 3);
        assertNotNull(ed.currentTypeface);
        assertSame(ed.currentTypeface, b.textPaint.getTypeface());
        ed.findViewById(R.id.size).performClick();
        // Measured at the default size, before the seek bar moves.
        int[] small = pixels(shot("tools_center"), b, LayersTest::red);
        ed.textSizeSeekBar.setProgress(50);
        assertEquals(50f, b.textPaint.getTextSize(), 0);
        int[] big = pixels(shot("tools_big"), b, LayersTest::red);
        assertTrue(big[0] > small[0] * 2);
        // Gravity cycles Center, Right, Left, Center. Both the leftmost and rightmost red columns
        // must move over 10 pixels each way, and Center must give the big-size counts again
        // exactly.
        ed.gravityButton.performClick();
        assertEquals("Right", ed.gravityText.getText().toString());
        int[] right = pixels(shot("tools_right"), b, LayersTest::red);
        ed.gravityButton.performClick();
        assertEquals("Left", ed.gravityText.getText().toString());
        int[] left = pixels(shot("tools_left"), b, LayersTest::red);
        assertTrue(right[1] > big[1] + 10 && right[2] > big[2] + 10);
        assertTrue(left[1] < big[1] - 10 && left[2] < big[2] - 10);
        ed.gravityButton.performClick();
        assertEquals("Center", ed.gravityText.getText().toString());
        int[] center = pixels(shot("tools_center_again"), b, LayersTest::red);
        assertArrayEquals(big, center);
        ed.findViewById(R.id.color).performClick();
        // The last colour is tapped after the drag; more than 40 white pixels show that it paints
        // the text white.
        HorizontalListTest.drag(ed.colorListView, 300, 50000, 1000);
        TestSupport.tapItem(ed.colorListView, ed.colorListView.getAdapter().getCount() - 1);
        assertTrue(pixels(shot("tools_white"), b, LayersTest::white)[0] > 40);
    }

    @Test
    public void imageStickerBecomesAPhotoLayer() throws Exception {
        ed.imgStickerButton.performClick();
        ShadowActivity.IntentForResult pick = shadowOf(ed).getNextStartedActivityForResult();
        assertEquals(6, pick.requestCode);
        // Answers request code 6 with a 90×60 red PNG, as a gallery would.
        shadowOf(ed).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(TestSupport.makeImage("s.png", 90, 60, Color.RED)));
        TestSupport.crop(ed);
        // No layer existed before, so the cropped sticker is layers[0]; its bitmap is 60 pixels
        // wide after the crop.
        PhotoOverlayController p = (PhotoOverlayController) ed.layers.get(0);
        assertSame(p, FM_EditActivity.selectedPhoto);
        assertTrue(p.active);
        assertEquals(60, p.bitmap.getWidth());
        int[] r = pixels(shot("image_sticker"), p, LayersTest::red);
        assertTrue(r[0] > 1000);
    }

    @Test
    public void layerDragsScalesAndHidesControlsOnFrameTouch() throws Exception {
        OverlayController b = bubble();
        float x = b.centerX, y = b.centerY, s = b.scale;
        touch(b, x, y, x - 20, y + 10, x - 40, y + 20);
        assertEquals(x - 40, b.centerX, 0.5);
        assertEquals(y + 20, b.centerY, 0.5);
        RectF box = b.getBox();
        // The corner starts half a box from the centre and ends 0.6 of a box from it, so the scale
        // should grow by 0.6 / 0.5 = 1.2.
        touch(b, box.right, box.bottom, box.right + 10, box.bottom + 5, x - 40 + box.width() * 0.6f, y + 20 + box.height() * 0.6f);
        assertEquals(s * 1.2f, b.scale, 0.01);
        assertTrue(b.active && b.controlsVisible);
        box = b.getBox();
        // While the controls show, the pixel near the box's top-left corner is exactly Color.RED.
        assertEquals(Color.RED, at(shot("layer_moved"), b, box.left + 8, box.top));
        // A tap at (3, 3) of the layer, away from its box, hides the controls and the footer.
        touch(b, 3, 3, 3, 3);
        assertFalse(b.controlsVisible);
        assertEquals(View.GONE, ed.footerLayout.getVisibility());
        Bitmap png = shot("layer_hidden");
        assertNotEquals(Color.RED, at(png, b, box.left + 8, box.top));
        assertNotEquals(Color.BLUE, at(png, b, box.right - 8, box.bottom));
    }

    @Test
    public void oneActiveAtATimeAndDeleteRemovesIt() {
        OverlayController a = bubble(), b = bubble();
        assertTrue(b.active);
        assertFalse(a.active);
        // After b is dragged 100 pixels right, a tap 40 pixels left of a's centre (given in b's
        // coordinates) must select a and deactivate b.
        touch(b, b.centerX, b.centerY, b.centerX + 100, b.centerY);
        touch(b, a.centerX - 40, a.centerY, a.centerX - 40, a.centerY);
        assertSame(a, FM_EditActivity.selectedSticker);
        assertTrue(a.active);
        assertFalse(b.active);
        RectF box = a.getBox();
        // A tap on the top-left corner of the active layer's box deletes the layer from both
        // canvasFrame and layers.
        touch(a, box.left, box.top, box.left, box.top);
        assertEquals(-1, ed.canvasFrame.indexOfChild(a));
        assertFalse(ed.layers.contains(a));
        assertTrue(ed.layers.contains(b));
    }
}
