/*
 * Robolectric tests that drive FM_EditActivity end to end with native graphics. They cover
 * choosing a photo from the gallery or camera, swapping frames, filters, brightness, saving to PNG
 * and the share screen. They also cover the guards for a missing image or permission. Pixels are
 * read from window snapshots through canvas() and compared with near(), so the tests check what is
 * actually drawn. reset() runs before each test and clears static state that would otherwise carry
 * over.
 */
package com.ralladex.photo.frame.FamilyPhotoFrame;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Environment;
import android.view.View;

import androidx.core.content.FileProvider;

import com.ralladex.photo.frame.FamilyPhotoFrame.FM_activity.FM_EditActivity;
import com.ralladex.photo.frame.FamilyPhotoFrame.FM_activity.FM_ShareActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import unnamed.ActivityState;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorTest {
    /**
     * Opaque photo colour; the filter and brightness expectations below are derived from its
     * channels 0x30, 0x60 and 0x90.
     */
    static final int PHOTO = 0xFF306090;

    @Before
    public void reset() throws Exception {
        // FileProvider caches its roots statically; each test has new storage dirs.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        // sCache is a private static field, hence setAccessible before get(null).
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        // These statics outlive an activity instance; clearing them keeps one test's saved path,
        // flags or selected sticker and photo out of the next test.
        ActivityState.savedPath = null;
        ActivityState.pickFlag = 0;
        ActivityState.pendingFlag = 0;
        FM_EditActivity.selectedSticker = null;
        FM_EditActivity.selectedPhoto = null;
    }

    /** Snapshot; returns the canvas's centre pixel and a pixel on its frame ring. */
    private static int[] canvas(FM_EditActivity editor, String name) throws Exception {
        Bitmap shot = TestSupport.snapshot(editor, name);
        int[] at = new int[2];
        // Gets the canvas position in window coordinates, so pixels can be read from the
        // full-window snapshot.
        editor.canvasFrame.getLocationInWindow(at);
        int y = at[1] + editor.canvasFrame.getHeight() / 2;
        // The first pixel is the exact centre, where the photo shows through. The second is 5 px
        // inside the canvas's left edge at mid-height, on the frame ring.
        return new int[]{shot.getPixel(at[0] + editor.canvasFrame.getWidth() / 2, y), shot.getPixel(at[0] + 5, y)};
    }

    private static void near(int expected, int actual) {
        // Compares blue, green and red (shifts 0, 8 and 16) within 2 each and ignores alpha, so
        // rounding from scaling or filters still passes; the failure message is the actual colour
        // in hex.
        for (int s = 0; s < 24; s += 8) {
            assertEquals(Integer.toHexString(actual), expected >> s & 255, actual >> s & 255, 2);
        }
    }

    private static FM_EditActivity withPhoto() throws Exception {
        // Shared setup: an editor opened with argument 3 and a solid 300×200 PHOTO image chosen,
        // so the canvas centre shows PHOTO.
        FM_EditActivity editor = TestSupport.openEditor(3);
        TestSupport.choosePhoto(editor, TestSupport.makeImage("p.png", 300, 200, PHOTO));
        return editor;
    }

    @Test
    public void galleryPhotoGoesUnderFrameAfterAd() throws Exception {
        FM_EditActivity editor = TestSupport.openEditor(3);
        TestSupport.grantPermissions();
        // Source 1 is the gallery; with permissions granted, choosing it starts a pick activity
        // for result.
        TestSupport.chooseSource(editor, 1);
        Intent pick = shadowOf(editor).getNextStartedActivityForResult().intent;
        // Answers the pick with the URI of a generated image, as if the user had chosen it.
        shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(TestSupport.makeImage("g.png", 300, 200, PHOTO)));
        // Between the pick result and the crop, the loading dialog must be showing and the next
        // started activity must not carry request code 203.
        assertTrue(editor.loadingDialog.isShowing());
        assertNotEquals(203, shadowOf(editor).peekNextStartedActivityForResult().requestCode);
        TestSupport.crop(editor);
        assertFalse(editor.loadingDialog.isShowing());
        // After the crop, the loading dialog is gone and the interstitial reports itself not
        // loaded.
        assertFalse(editor.interstitialAd.isAdLoaded());
        int[] px = canvas(editor, "editor_gallery");
        near(PHOTO, px[0]);
        // The ring pixel must differ from PHOTO, so the frame is drawn over the photo.
        assertNotEquals(PHOTO, px[1]);
    }

    @Test
    public void cameraPhotoGoesUnderFrame() throws Exception {
        FM_EditActivity editor = TestSupport.openEditor(0);
        TestSupport.grantPermissions();
        // Source 0 is the camera and must launch IMAGE_CAPTURE.
        TestSupport.chooseSource(editor, 0);
        IntentForResult shot = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals("android.media.action.IMAGE_CAPTURE", shot.intent.getAction());
        // Plays the camera: writes a red 200×300 PNG to the URI in the "output" extra, then
        // returns RESULT_OK with no data intent, so the activity has to read the photo from that
        // URI.
        try (OutputStream out = editor.getContentResolver().openOutputStream(shot.intent.getParcelableExtra("output"))) {
            BitmapFactory.decodeFile(TestSupport.makeImage("c.png", 200, 300, Color.RED).getPath()).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(editor).receiveResult(shot.intent, Activity.RESULT_OK, null);
        TestSupport.crop(editor);
        near(Color.RED, canvas(editor, "editor_camera")[0]);
    }

    @Test
    public void frameListReplacesFrame() throws Exception {
        FM_EditActivity editor = withPhoto();
        // Keeps the ring pixel before the change, for comparison.
        int ring = canvas(editor, "editor_frame_before")[1];
        editor.findViewById(R.id.frame).performClick();
        assertEquals(View.VISIBLE, editor.frameOptionsLayout.getVisibility());
        // Position 7 maps to drawableIds[7], which is fm_fra8.
        TestSupport.tapItem(editor.frameListView, 7);
        int[] px = canvas(editor, "editor_frame_after");
        Bitmap fra8 = BitmapFactory.decodeResource(editor.getResources(), R.drawable.fm_fra8);
        // Compares pixel (2,120) of fm_fra8 with the on-screen ring pixel, while the centre must
        // still show the photo.
        near(fra8.getPixel(2, 120), px[1]);
        assertNotEquals(ring, px[1]);
        near(PHOTO, px[0]);
    }

    @Test
    public void filterChangesPhotoAndThumbnails() throws Exception {
        FM_EditActivity editor = withPhoto();
        editor.findViewById(R.id.iv_filter).performClick();
        assertEquals(View.VISIBLE, editor.effectLayout.getVisibility());
        Set<Integer> thumbs = new HashSet<>();
        // Renders every effect thumbnail off-screen at 96×96 and collects each centre pixel.
        for (int i = 0; i < editor.effectAdapter.getCount(); i++) {
            View thumb = editor.effectAdapter.getView(i, null, editor.effectList);
            thumb.measure(96, 96);
            thumb.layout(0, 0, 96, 96);
            Bitmap b = Bitmap.createBitmap(96, 96, Bitmap.Config.ARGB_8888);
            thumb.draw(new Canvas(b));
            thumbs.add(b.getPixel(48, 48));
        }
        // Exactly 19 distinct centre colours, so the thumbnails are not all one preview.
        assertEquals(19, thumbs.size());
        TestSupport.tapItem(editor.effectList, 3);
        // 0xFFCF9F6F is each PHOTO channel subtracted from 255 (0xFF−0x30=0xCF, −0x60=0x9F,
        // −0x90=0x6F), so effect 3 must invert the photo.
        near(0xFFCF9F6F, canvas(editor, "editor_filter3")[0]);
        // A fast 5000 px drag flings the list to its end, so item 18 is on screen before the tap.
        HorizontalListTest.drag(editor.effectList, 300, 5000, 1000);
        TestSupport.tapItem(editor.effectList, 18);
        near(0xFF637153, canvas(editor, "editor_filter18")[0]);
        // Effect 0 must give back the unfiltered photo.
        TestSupport.tapItem(editor.effectList, 0);
        near(PHOTO, canvas(editor, "editor_filter0")[0]);
    }

    @Test
    public void brightnessShiftsPhoto() throws Exception {
        FM_EditActivity editor = withPhoto();
        editor.findViewById(R.id.iv_brightness).performClick();
        assertEquals(View.VISIBLE, editor.brightnessLayout.getVisibility());
        // Progress 255 is the neutral point. 255+64 adds 64 to each channel, so 0x30, 0x60 and
        // 0x90 become 0x70, 0xA0 and 0xD0.
        editor.brightnessSeekBar.setProgress(255 + 64);
        near(0xFF70A0D0, canvas(editor, "editor_bright")[0]);
        // 255−48 subtracts 48 from each channel: 0x30→0x00, 0x60→0x30 and 0x90→0x60.
        editor.brightnessSeekBar.setProgress(255 - 48);
        near(0xFF003060, canvas(editor, "editor_dark")[0]);
        editor.findViewById(R.id.iv_filter).performClick();
        // Choosing effect 0 afterwards must keep the darkening, so picking a filter does not reset
        // brightness.
        TestSupport.tapItem(editor.effectList, 0);
        near(0xFF003060, canvas(editor, "editor_dark_filter0")[0]);
    }

    /** Taps Save with an inline AsyncTask executor; returns the share screen's intent. */
    private static Intent save(FM_EditActivity editor) {
        // Runs AsyncTask work on the calling thread, so the save finishes within the looper idles.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Idles first so pending posted work settles before the click.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        editor.findViewById(R.id.iv_save).performClick();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        // The share screen is started for result, and its class is checked.
        IntentForResult share = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(FM_ShareActivity.class.getName(), share.intent.getComponent().getClassName());
        return share.intent;
    }

    @Test
    public void saveWritesPngAndOpensShare() throws Exception {
        FM_EditActivity editor = withPhoto();
        save(editor);
        // Save records the written file's path in ActivityState.savedPath.
        File png = new File(ActivityState.savedPath);
        // The PNG must sit directly in a folder named after app_name in external storage.
        assertEquals(new File(Environment.getExternalStorageDirectory(), editor.getString(R.string.app_name)), png.getParentFile());
        Bitmap saved = BitmapFactory.decodeFile(png.getPath());
        near(PHOTO, saved.getPixel(saved.getWidth() / 2, saved.getHeight() / 2));
        // The file must also be handed to the media scanner.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(png.getPath()));
    }

    @Test
    public void failedSaveOpensNoShare() throws Exception {
        FM_EditActivity editor = withPhoto();
        // A file where the save folder should be: the PNG cannot be written.
        new File(Environment.getExternalStorageDirectory(), editor.getString(R.string.app_name)).createNewFile();
        // Drops activities started during setup, so the null check below sees only what Save
        // starts.
        shadowOf(editor).clearNextStartedActivities();
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        editor.findViewById(R.id.iv_save).performClick();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertNull(shadowOf(editor).getNextStartedActivity());
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().isEmpty());
        // The failure is reported with this exact toast text.
        assertEquals("Image not saved", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareScreenShowsAndSendsImage() throws Exception {
        FM_EditActivity editor = withPhoto();
        // Builds the share activity from the very intent that Save started.
        FM_ShareActivity share = Robolectric.buildActivity(FM_ShareActivity.class, save(editor)).setup().get();
        Bitmap shot = TestSupport.snapshot(share, "share");
        near(PHOTO, shot.getPixel(shot.getWidth() / 2, shot.getHeight() / 2));
        share.findViewById(R.id.btn_share).performClick();
        // Share must wrap an ACTION_SEND in a chooser; the stream URI is then opened to confirm it
        // yields the saved image.
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Bitmap sent = BitmapFactory.decodeStream(share.getContentResolver().openInputStream(send.getParcelableExtra(Intent.EXTRA_STREAM)));
        near(PHOTO, sent.getPixel(sent.getWidth() / 2, sent.getHeight() / 2));
        // Back must finish the share screen.
        share.findViewById(R.id.iv_back).performClick();
        assertTrue(share.isFinishing());
    }

    @Test
    public void toolsAskForImageFirst() {
        FM_EditActivity editor = TestSupport.openEditor(2);
        // Clicks each tool on an editor with no photo chosen.
        for (int id : new int[]{R.id.iv_text, R.id.iv_save, R.id.iv_filter, R.id.iv_brightness, R.id.sticker, R.id.imgsticker}) {
            editor.findViewById(id).performClick();
            assertEquals("Choose Image First", ShadowToast.getTextOfLatestToast());
        }
        // Six toasts for six clicks: each click toasts exactly once.
        assertEquals(6, ShadowToast.shownToastCount());
        // No click started an activity or opened the effect or brightness panel.
        assertNull(shadowOf(editor).getNextStartedActivity());
        assertEquals(View.GONE, editor.effectLayout.getVisibility());
        assertEquals(View.GONE, editor.brightnessLayout.getVisibility());
    }

    @Test
    public void cancelOrNoPermissionOpensNothing() throws Exception {
        FM_EditActivity editor = TestSupport.openEditor(1);
        // grantPermissions is not called, so camera (0) and gallery (1) only trigger
        // PermissionHelper's request with code 101.
        TestSupport.chooseSource(editor, 0);
        TestSupport.chooseSource(editor, 1);
        assertEquals(101, shadowOf(editor).getLastRequestedPermission().requestCode);
        // pendingAction holds the last option chosen while permission was missing.
        assertEquals("Choose from Library", editor.pendingAction);
        // Option 2 dismisses the source dialog.
        TestSupport.chooseSource(editor, 2);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        onlyPermissionAsked(editor);
        // Second part: a fresh editor with a photo but write storage denied; Save must ask for
        // permission with request code 5 and write nothing.
        editor = withPhoto();
        shadowOf(editor).clearNextStartedActivities();
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        editor.findViewById(R.id.iv_save).performClick();
        assertEquals(5, shadowOf(editor).getLastRequestedPermission().requestCode);
        assertNull(ActivityState.savedPath);
        onlyPermissionAsked(editor);
    }

    private static void onlyPermissionAsked(Activity activity) {
        // Drains every started activity and fails unless each one is Robolectric's record of a
        // permission request, so no camera, gallery or share screen was launched.
        for (Intent i; (i = shadowOf(activity).getNextStartedActivity()) != null; ) {
            assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", i.getAction());
        }
    }
}
