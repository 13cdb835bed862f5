/*
 * Shows the PNG at ActivityState.savedPath and offers to share it. A tap on share builds a content
 * URI for that file and opens a chooser; any other registered click finishes the screen.
 */
package com.ralladex.photo.frame.FamilyPhotoFrame.FM_activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.FileProvider;

import com.ralladex.photo.frame.FamilyPhotoFrame.R;

import java.io.File;

import unnamed.ActivityState;

/**
 * Shows the image just saved (ActivityState.savedPath); Share sends it through the app's
 * FileProvider with an ACTION_SEND chooser, back returns to the editor.
 */
public class FM_ShareActivity extends Activity implements View.OnClickListener {
    public ImageView savedImage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fm_share_activity);
        savedImage = findViewById(R.id.iv_saved);
        // savedPath is read when the screen opens; decodeFile gives null for a missing or
        // unreadable file, which leaves the view blank.
        savedImage.setImageBitmap(BitmapFactory.decodeFile(ActivityState.savedPath));
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.btn_share).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Only the back icon and the share button have this listener, so any click other than
        // share means back.
        if (view.getId() == R.id.btn_share) {
            shareImage();
        } else {
            finish();
        }
    }

    public void shareImage() {
        // The authority is the package name plus a fixed suffix. It has to match a FileProvider
        // declared for the app whose paths cover this file, or getUriForFile throws.
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".my.package.name.provider", new File(ActivityState.savedPath));
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/png");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // Lets the chosen app read the content URI without any storage permission of its own.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(intent, "Share Image"));
    }
}
