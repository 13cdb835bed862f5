/*
 * Helpers that reach screens and fake user input. openEditor goes through the main screen and
 * builds the editor from the intent it started. choosePhoto chains grantPermissions, chooseSource,
 * a gallery answer from makeImage and crop, so the editor gets the results a real pick gives.
 * Steps idle the main looper wherever posted work must run before state is read.
 */
package com.ralladex.photo.frame.FamilyPhotoFrame;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ralladex.photo.frame.FamilyPhotoFrame.FM_activity.FM_EditActivity;
import com.ralladex.photo.frame.FamilyPhotoFrame.FM_activity.FM_MainActivity;
import com.ralladex.photo.frame.FamilyPhotoFrame.FM_other.FM_HorizontalListView;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

/**
 * Drives the app as a user would: from the launcher into the editor, and plays the apps it calls
 * (gallery, camera, crop).
 */
public class TestSupport {
    public static FM_MainActivity startMain() {
        // setup takes the activity through create, start, resume and visible, so its views are
        // laid out on return.
        return Robolectric.buildActivity(FM_MainActivity.class).setup().get();
    }

    /**
     * Taps frame thumbnail {@code index} on the main screen and opens the editor it asks for.
     */
    public static FM_EditActivity openEditor(int index) {
        FM_MainActivity main = startMain();
        RecyclerView grid = main.findViewById(R.id.rv_frames);
        // The thumbnail must already be laid out, since an off-screen position gives a null view
        // holder.
        grid.findViewHolderForAdapterPosition(index).itemView.findViewById(R.id.item).performClick();
        // getNextStartedActivity consumes the recorded intent, so each intent can be read only
        // once.
        Intent intent = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(FM_EditActivity.class, intent).setup().get();
    }

    public static void grantPermissions() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * A PNG file of one colour, as the gallery would hand it over.
     */
    public static Uri makeImage(String name, int width, int height, int color) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        // A reused name overwrites the earlier image in the cache directory.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    /**
     * Taps the Gallery button and the dialog entry {@code which} ("Take Photo", "Choose from
     * Library", "Cancel").
     */
    public static void chooseSource(FM_EditActivity editor, int which) {
        editor.findViewById(R.id.gallary).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        shadowOf(dialog).clickOnItem(which);
    }

    /**
     * Runs the crop activity on the request the editor made and hands its answer back.
     */
    public static void crop(Activity editor) {
        // Advances the main looper three seconds, so work posted with a delay has run and the crop
        // request exists before it is read.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        ShadowActivity.IntentForResult crop = shadowOf(editor).getNextStartedActivityForResult();
        Activity cropper = Robolectric.buildActivity(CropImageActivity.class, crop.intent).setup().get();
        // The cropper's own result code and intent go back to the editor, as on a real finish.
        shadowOf(editor).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
    }

    /**
     * Picks {@code image} from the gallery as the base photo, through the dialog, the ad and the
     * crop.
     */
    public static void choosePhoto(FM_EditActivity editor, Uri image) {
        grantPermissions();
        chooseSource(editor, 1);
        ShadowActivity.IntentForResult pick = shadowOf(editor).getNextStartedActivityForResult();
        // RESULT_OK with the image Uri as data is the shape of a gallery answer.
        shadowOf(editor).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(image));
        crop(editor);
    }

    /**
     * Sends one touch event at (x, 20) in the view, {@code at} ms after the gesture went down.
     */
    public static void touch(View v, int action, long down, long at, float x) {
        // Coordinates are relative to v because the event goes to v directly.
        MotionEvent e = MotionEvent.obtain(down, down + at, action, x, 20, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
    }

    public static void tap(View v, float x) {
        long t = SystemClock.uptimeMillis();
        touch(v, MotionEvent.ACTION_DOWN, t, 0, x);
        // UP comes 50 ms after DOWN at the same x, well inside the long-press timeout, so it reads
        // as a tap.
        touch(v, MotionEvent.ACTION_UP, t, 50, x);
        ShadowLooper.idleMainLooper();
    }

    /**
     * Taps item {@code n} of a horizontal list once its panel is laid out.
     */
    public static void tapItem(FM_HorizontalListView list, int n) {
        ShadowLooper.idleMainLooper();
        // getChildAt counts current child views, not adapter positions; a missing child gives null
        // and the next line throws.
        View item = list.getChildAt(n);
        tap(list, item.getLeft() + item.getWidth() / 2f);
    }

    /**
     * Draws the activity's window into a PNG under target/screens and returns the drawing.
     */
    public static Bitmap snapshot(Activity activity, String name) throws IOException {
        ShadowLooper.idleMainLooper();
        View root = activity.getWindow().getDecorView();
        // Needs a laid-out decor view, because createBitmap throws for a zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and each name overwrites its earlier PNG.
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return bitmap;
    }
}
