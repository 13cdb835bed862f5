package com.ralladex.photo.frame.FamilyPhotoFrame.FM_activity;

import android.app.Activity;

// SKELETON: to be written.
public class FM_ShareActivity extends Activity {
}
