/*
 * Checks the launcher screen and where it leads: twelve frame thumbnails drawn from the frame
 * drawables, the creations and back buttons, the editor opened for a tapped frame, and the ads,
 * which appear only while a network is active.
 */
package com.ralladex.photo.frame.FamilyPhotoFrame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.AdView;
import com.ralladex.photo.frame.FamilyPhotoFrame.FM_activity.FM_EditActivity;
import com.ralladex.photo.frame.FamilyPhotoFrame.FM_activity.FM_MainActivity;
import com.ralladex.photo.frame.FamilyPhotoFrame.FM_activity.FM_MyCreationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainScreenTest {
    @Test
    public void startShowsTwelveFramesAndItsButtonsWork() throws Exception {
        FM_MainActivity main = TestSupport.startMain();
        RecyclerView grid = main.findViewById(R.id.rv_frames);
        assertEquals(12, grid.getChildCount());
        Bitmap window = TestSupport.snapshot(main, "main");
        // The last thumbnail's ring shows in the window in fm_fra12's colour.
        View last = grid.getChildAt(11).findViewById(R.id.item);
        int[] at = new int[2];
        last.getLocationInWindow(at);
        Bitmap frame12 = BitmapFactory.decodeResource(main.getResources(), R.drawable.fm_fra12);
        // The drawable's pixel (2, 120) must equal the window pixel one pixel inside the
        // thumbnail's left edge, at half its height.
        assertEquals(frame12.getPixel(2, 120), window.getPixel(at[0] + 1, at[1] + last.getHeight() / 2));

        main.findViewById(R.id.btn_creation).performClick();
        assertEquals(FM_MyCreationActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.iv_back).performClick();
        assertTrue(main.isFinishing());
    }

    @Test
    public void tappedFrameOpensInTheEditor() {
        FM_EditActivity editor = TestSupport.openEditor(5);
        // The tapped position reaches the editor as the "data" extra.
        assertEquals(5, editor.getIntent().getIntExtra("data", -1));
        Bitmap shown = ((BitmapDrawable) editor.frameImage.getDrawable()).getBitmap();
        // Positions count from 0 and the drawables from 1, so position 5 shows fm_fra6.
        assertTrue(shown.sameAs(BitmapFactory.decodeResource(editor.getResources(), R.drawable.fm_fra6)));
    }

    @Test
    public void bannersLoadOnlyWhileTheNetworkIsUp() {
        FM_MainActivity main = TestSupport.startMain();
        assertTrue(((ViewGroup) main.findViewById(R.id.banner_container)).getChildAt(0) instanceof AdView);
        FM_EditActivity editor = TestSupport.openEditor(0);
        assertTrue(((ViewGroup) editor.findViewById(R.id.banner_container)).getChildAt(0) instanceof AdView);
        assertEquals(View.VISIBLE, editor.bannerBottomLayout.getVisibility());
        // The editor's interstitial is already loaded when setup returns.
        assertTrue(editor.interstitialAd.isAdLoaded());

        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network reads as offline, and only activities started after this see it,
        // so both screens are started again.
        shadowOf(manager).setActiveNetworkInfo(null);
        main = TestSupport.startMain();
        // Offline, the main banner container stays empty and the editor hides its bottom banner
        // row.
        assertEquals(0, ((ViewGroup) main.findViewById(R.id.banner_container)).getChildCount());
        editor = TestSupport.openEditor(0);
        assertEquals(View.GONE, editor.bannerBottomLayout.getVisibility());
    }
}
