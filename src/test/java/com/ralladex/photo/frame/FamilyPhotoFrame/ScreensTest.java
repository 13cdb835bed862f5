/*
 * Drives two screens end to end. The sticker picker's choice returns to the editor as a photo
 * layer. The creations screen lists PNGs written under the external storage folder and copies one
 * to the public Pictures folder when a save is confirmed. Checks use fields and the centre pixel
 * of views in window snapshots. clearState runs before and after each test because the fields it
 * resets are static.
 */
package com.ralladex.photo.frame.FamilyPhotoFrame;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ralladex.photo.frame.FamilyPhotoFrame.FM_activity.FM_AddStickerActivity;
import com.ralladex.photo.frame.FamilyPhotoFrame.FM_activity.FM_EditActivity;
import com.ralladex.photo.frame.FamilyPhotoFrame.FM_activity.FM_MainActivity;
import com.ralladex.photo.frame.FamilyPhotoFrame.FM_activity.FM_MyCreationActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaScannerConnection;

import java.io.File;
import java.io.FileOutputStream;

import unnamed.ActivityState;
import unnamed.PhotoOverlayController;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreensTest {
    /**
     * One colour per creation file; openCreations uses the first count entries, so a count above
     * seven indexes past the end.
     */
    static final int[] COLORS = {Color.RED, Color.GREEN, Color.BLUE, Color.CYAN, Color.MAGENTA, Color.YELLOW, Color.BLACK};

    @Before
    @After
    public void clearState() {
        ActivityState.pendingFlag = 0;
        FM_AddStickerActivity.selectedBitmap = null;
    }

    static View item(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition gives null for a position that is not laid out, so this
        // throws unless the item is on screen.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static int pixelAt(Bitmap screen, View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Samples the view's centre, in window coordinates, from a snapshot of the whole window.
        return screen.getPixel(at[0] + view.getWidth() / 2, at[1] + view.getHeight() / 2);
    }

    @Test
    public void stickerScreenAddsLayer() throws Exception {
        FM_EditActivity editor = TestSupport.openEditor(0);
        TestSupport.choosePhoto(editor, TestSupport.makeImage("base.png", 200, 200, Color.BLUE));
        editor.findViewById(R.id.sticker).performClick();
        IntentForResult request = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(2, request.requestCode);
        FM_AddStickerActivity screen = Robolectric.buildActivity(FM_AddStickerActivity.class, request.intent).setup().get();
        RecyclerView categories = screen.findViewById(R.id.rv_category);
        RecyclerView stickers = screen.findViewById(R.id.rv_sticker);
        assertEquals(5, categories.getAdapter().getItemCount());
        TestSupport.snapshot(screen, "sticker_emoji");
        // Category 2 holds the love stickers, and its item 1 must draw love2.png's pixel (48, 48)
        // at its centre.
        item(categories, 2).performClick();
        Bitmap shown = TestSupport.snapshot(screen, "sticker_love");
        Bitmap love2 = BitmapFactory.decodeStream(screen.getAssets().open("love/love2.png"));
        assertEquals(love2.getPixel(48, 48), pixelAt(shown, item(stickers, 1)));
        item(stickers, 1).performClick();
        assertTrue(screen.isFinishing());
        // The picker's own result code and intent are handed back to the editor, as the framework
        // would do on finish.
        shadowOf(editor).receiveResult(request.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        assertTrue(FM_AddStickerActivity.selectedBitmap.sameAs(love2));
        // The sticker becomes the only layer: a PhotoOverlayController in canvasFrame, drawn over
        // its centre.
        assertEquals(1, editor.layers.size());
        assertTrue(editor.layers.get(0) instanceof PhotoOverlayController);
        assertSame(editor.canvasFrame, editor.layers.get(0).getParent());
        assertEquals(love2.getPixel(48, 48), pixelAt(TestSupport.snapshot(editor, "sticker_editor"), editor.canvasFrame));
        View sticker = editor.layers.get(0);
        // A new base photo replaces sourceBitmap but keeps the same sticker layer object, still
        // drawn over the centre.
        TestSupport.choosePhoto(editor, TestSupport.makeImage("next.png", 200, 200, Color.GREEN));
        assertEquals(Color.GREEN, editor.sourceBitmap.getPixel(100, 100));
        assertEquals(1, editor.layers.size());
        assertSame(sticker, editor.layers.get(0));
        assertEquals(love2.getPixel(48, 48), pixelAt(TestSupport.snapshot(editor, "sticker_new_base"), editor.canvasFrame));
    }

    static FM_MyCreationActivity openCreations(int count) throws Exception {
        // The creations screen lists the files written here. Names differ only in their last
        // digit, and the asserts below expect the list to follow i.
        File dir = new File(Environment.getExternalStorageDirectory(), "Family Photo Frame");
        dir.mkdirs();
        for (int i = 0; i < count; i++) {
            Bitmap bitmap = Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(COLORS[i]);
            try (FileOutputStream out = new FileOutputStream(new File(dir, "20260101_00000" + i + ".png"))) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        // Reached through the main screen's button, so the creations screen gets the intent the
        // app builds.
        FM_MainActivity main = TestSupport.startMain();
        main.findViewById(R.id.btn_creation).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(FM_MyCreationActivity.class, intent).setup().get();
    }

    /**
     * Presses a button of the latest dialog, which must be an AlertDialog, then idles so work
     * posted by its handler runs before the asserts.
     */
    static void answer(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void myCreationShowsAndSaves() throws Exception {
        FM_MyCreationActivity screen = openCreations(7);
        RecyclerView thumbs = screen.findViewById(R.id.rv_creations);
        View image = screen.findViewById(R.id.iv_creation);
        Bitmap shown = TestSupport.snapshot(screen, "creation_list");
        assertEquals(7, thumbs.getAdapter().getItemCount());
        assertEquals(Color.GREEN, pixelAt(shown, item(thumbs, 1)));
        // With no thumbnail chosen yet, save opens no dialog.
        screen.findViewById(R.id.btn_save).performClick();
        assertNull(ShadowDialog.getLatestDialog());
        item(thumbs, 2).performClick();
        assertEquals(Color.BLUE, pixelAt(TestSupport.snapshot(screen, "creation_shown"), image));
        // The saved copy keeps the creation's file name and goes to the public Pictures folder.
        File copy = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "20260101_000002.png");
        screen.findViewById(R.id.btn_save).performClick();
        // Declining writes nothing; confirming writes the copy with the creation's pixels and
        // passes its path to the media scanner.
        answer(AlertDialog.BUTTON_NEGATIVE);
        assertFalse(copy.exists());
        screen.findViewById(R.id.btn_save).performClick();
        answer(AlertDialog.BUTTON_POSITIVE);
        assertEquals(Color.BLUE, BitmapFactory.decodeFile(copy.getPath()).getPixel(5, 5));
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(copy.getAbsolutePath()));
        screen.findViewById(R.id.btn_tab).performClick();
        // With seven creations, btn_tab selects position 6, the last one, which is black.
        assertEquals(6, screen.selectedPosition);
        assertEquals(Color.BLACK, pixelAt(TestSupport.snapshot(screen, "creation_tab"), image));
    }

    @Test
    public void creationTabAndExitConfirm() throws Exception {
        FM_MyCreationActivity screen = openCreations(1);
        screen.findViewById(R.id.btn_tab).performClick();
        // With a single creation, btn_tab leaves selectedValue null.
        assertNull(screen.selectedValue);
        // Back asks first: the negative button keeps the screen open and the positive one finishes
        // it.
        screen.findViewById(R.id.iv_back).performClick();
        answer(AlertDialog.BUTTON_NEGATIVE);
        assertFalse(screen.isFinishing());
        screen.findViewById(R.id.iv_back).performClick();
        answer(AlertDialog.BUTTON_POSITIVE);
        assertTrue(screen.isFinishing());
    }
}
