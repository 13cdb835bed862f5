// Stand-in for the image crop library (com.theartofdev.edmodo.cropper), which no registry serves
// under these names: a small working replacement with no crop UI.
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import unnamed.CropHelper;

/**
 * Reads the source image through the ContentResolver, cuts the largest centred rectangle of the
 * asked aspect ratio, writes it as a PNG in the cache dir and finishes with RESULT_OK and its Uri,
 * or with result 204 and the error.
 */
public class CropImageActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Intent result = new Intent();
        try {
            Bitmap source;
            try (InputStream in = getContentResolver().openInputStream(intent.getParcelableExtra(CropHelper.EXTRA_SOURCE))) {
                source = BitmapFactory.decodeStream(in);
            }
            if (source == null) {
                throw new IllegalArgumentException("The source is not an image");
            }
            // Without ratio extras this stub always crops a centred square, whereas the library
            // lets the user crop freely unless an aspect ratio is fixed.
            int ratioX = intent.getIntExtra(CropHelper.EXTRA_RATIO_X, 1);
            int ratioY = intent.getIntExtra(CropHelper.EXTRA_RATIO_Y, 1);
            int width = Math.min(source.getWidth(), source.getHeight() * ratioX / ratioY);
            int height = width * ratioY / ratioX;
            Bitmap cropped = Bitmap.createBitmap(source, (source.getWidth() - width) / 2, (source.getHeight() - height) / 2, width, height);
            File file = new File(getCacheDir(), "cropped_" + System.currentTimeMillis() + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                cropped.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            result.putExtra(CropHelper.EXTRA_RESULT, Uri.fromFile(file));
            setResult(RESULT_OK, result);
        } catch (Exception e) {
            result.putExtra(CropHelper.EXTRA_ERROR, e);
            setResult(CropHelper.RESULT_ERROR, result);
        }
        finish();
    }
}
