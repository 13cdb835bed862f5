package com.ralladex.photo.frame.FamilyPhotoFrame;

import static org.junit.Assert.assertNotNull;

import android.graphics.Color;

import com.ralladex.photo.frame.FamilyPhotoFrame.FM_activity.FM_EditActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SmokeTest {
    @Test
    public void editorGetsPhoto() throws Exception {
        TestSupport.snapshot(TestSupport.startMain(), "smoke_main");
        FM_EditActivity editor = TestSupport.openEditor(3);
        TestSupport.choosePhoto(editor, TestSupport.makeImage("p.png", 300, 200, Color.BLUE));
        assertNotNull(editor.sourceBitmap);
        TestSupport.snapshot(editor, "smoke_editor");
    }
}
