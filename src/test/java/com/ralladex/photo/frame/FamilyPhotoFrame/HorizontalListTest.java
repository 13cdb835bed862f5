/*
 * Robolectric tests for FM_HorizontalListView as the editor's frame, effect, colour and font
 * strips use it. Gestures are synthesized through TestSupport's touch and tap helpers. Results are
 * checked through child view positions, window snapshots and the frame the editor shows. The tests
 * cover layout, drag scrolling, clamping at both ends, flings, and which item a tap hits after
 * scrolling.
 */
package com.ralladex.photo.frame.FamilyPhotoFrame;

import static com.ralladex.photo.frame.FamilyPhotoFrame.TestSupport.tap;
import static com.ralladex.photo.frame.FamilyPhotoFrame.TestSupport.tapItem;
import static com.ralladex.photo.frame.FamilyPhotoFrame.TestSupport.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.ralladex.photo.frame.FamilyPhotoFrame.FM_activity.FM_EditActivity;
import com.ralladex.photo.frame.FamilyPhotoFrame.FM_other.FM_HorizontalListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import unnamed.OverlayController;
import unnamed.StickerResources;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HorizontalListTest {
    /** Drags from x to x - dx over {@code ms}, then lifts the finger (a fling when fast). */
    static void drag(View v, float x, float dx, long ms) {
        long t = SystemClock.uptimeMillis();
        touch(v, MotionEvent.ACTION_DOWN, t, 0, x);
        touch(v, MotionEvent.ACTION_MOVE, t, ms / 2, x - dx / 2);
        // The final MOVE and the UP share one time, so the lift-off speed comes from the moves:
        // 200 px in 20 ms flings, 200 px in 1000 ms does not.
        touch(v, MotionEvent.ACTION_MOVE, t, ms, x - dx);
        touch(v, MotionEvent.ACTION_UP, t, ms, x - dx);
        // Idles long enough for any fling to come to rest before positions are checked.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
    }

    static boolean showsFrame(FM_EditActivity editor, int n) {
        // The cast assumes the frame image holds a BitmapDrawable. sameAs needs equal size, config
        // and pixels, so a resized frame bitmap would not match.
        Bitmap shown = ((BitmapDrawable) editor.frameImage.getDrawable()).getBitmap();
        return shown.sameAs(BitmapFactory.decodeResource(editor.getResources(), StickerResources.drawableIds[n]));
    }

    /** The list's strip of the window PNG. */
    static Bitmap strip(FM_EditActivity editor, View list, String name) throws Exception {
        int[] at = new int[2];
        list.getLocationInWindow(at);
        // Crops the snapshot rows from at[1] to at[1]+height, starting at window x 0.
        return Bitmap.createBitmap(TestSupport.snapshot(editor, name), 0, at[1], list.getWidth(), list.getHeight());
    }

    @Test
    public void editorListsShowItemsScrollAndTap() throws Exception {
        FM_EditActivity editor = TestSupport.openEditor(0);
        TestSupport.choosePhoto(editor, TestSupport.makeImage("h.png", 200, 200, Color.GRAY));
        editor.findViewById(R.id.frame).performClick();
        FM_HorizontalListView frames = editor.frameListView;
        Bitmap before = strip(editor, frames, "hlist_frames");
        // All 12 drawableIds entries are laid out as children, and child 1 starts exactly where
        // child 0 ends.
        assertEquals(12, frames.getChildCount());
        assertEquals(frames.getChildAt(0).getRight(), frames.getChildAt(1).getLeft());
        drag(frames, 200, 100, 1000);
        // A 100 px drag to the left moves the content by exactly 100 px.
        assertEquals(-100, frames.getChildAt(0).getLeft());
        assertFalse(before.sameAs(strip(editor, frames, "hlist_frames_dragged")));
        tapItem(frames, 5);
        assertTrue(showsFrame(editor, 5));

        editor.findViewById(R.id.iv_filter).performClick();
        TestSupport.snapshot(editor, "hlist_effects");
        tapItem(editor.effectList, 3);
        assertEquals(3, editor.effectAdapter.selectedIndex);

        // A bare OverlayController is set as the selected sticker so the colour and font tools
        // have a target.
        FM_EditActivity.selectedSticker = new OverlayController(editor, -1, 0L);
        editor.footerLayout.setVisibility(View.VISIBLE);
        editor.findViewById(R.id.color).performClick();
        TestSupport.snapshot(editor, "hlist_colors");
        tapItem(editor.colorListView, 4);
        // Position 4 of the colour list must become selectedColor.
        assertEquals(FM_EditActivity.buildColorList().get(4), editor.selectedColor);

        editor.findViewById(R.id.style).performClick();
        TestSupport.snapshot(editor, "hlist_fonts");
        tapItem(editor.fontList, 2);
        assertNotNull(editor.currentTypeface);
    }

    @Test
    public void scrollStaysWithinItems() throws Exception {
        FM_EditActivity editor = TestSupport.openEditor(0);
        editor.findViewById(R.id.frame).performClick();
        ShadowLooper.idleMainLooper();
        FM_HorizontalListView frames = editor.frameListView;
        // Negative dx drags rightward at the start; the scroll is clamped so the first item stays
        // at 0.
        drag(frames, 100, -200, 1000);
        assertEquals(0, frames.getChildAt(0).getLeft());
        // 200 px in 20 ms is a fling, and it must stop with the last item's (index 11) right edge
        // at the list's right edge.
        drag(frames, 300, 200, 20);
        assertEquals(frames.getWidth(), frames.getChildAt(11).getRight());
        // A slow drag at the end cannot overscroll either.
        drag(frames, 300, 200, 1000);
        assertEquals(frames.getWidth(), frames.getChildAt(11).getRight());

        // Keeps only the first three frames. Afterwards the list has 3 children and a drag leaves
        // the first at 0, so a list that short does not scroll.
        editor.frameList.subList(3, 12).clear();
        editor.frameAdapter.notifyDataSetChanged();
        ShadowLooper.idleMainLooper();
        assertEquals(3, frames.getChildCount());
        drag(frames, 300, 200, 1000);
        assertEquals(0, frames.getChildAt(0).getLeft());
    }

    @Test
    public void tapAfterScrollHitsItemUnderFinger() throws Exception {
        FM_EditActivity editor = TestSupport.openEditor(0);
        editor.findViewById(R.id.frame).performClick();
        ShadowLooper.idleMainLooper();
        FM_HorizontalListView frames = editor.frameListView;
        int w = frames.getChildAt(0).getWidth();
        // Scrolls 1.5 item widths, so item k spans k·w−1.5w to k·w−0.5w. Item 1 then covers x 0 to
        // w/2, and item 2 covers w/2 to 3w/2.
        drag(frames, 300, w * 3 / 2, 1000);
        // x = w/4 falls in item 1's visible half.
        tap(frames, w / 4f);
        assertTrue(showsFrame(editor, 1));
        // x = 3w/4 falls in item 2.
        tap(frames, w * 3 / 4f);
        assertTrue(showsFrame(editor, 2));
    }
}
