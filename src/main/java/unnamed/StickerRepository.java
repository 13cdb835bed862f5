/*
 * Static helpers that supply sticker data. One returns a fixed list of five named categories with
 * icon drawables. The other decodes every file in an asset folder into a list of bitmaps.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.ralladex.photo.frame.FamilyPhotoFrame.R;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;

public class StickerRepository {

    /**
     * Builds a new list on each call in a fixed order, so positions are the same on every call.
     */
    public static ArrayList<StickerItem> getStickers() {
        ArrayList<StickerItem> items = new ArrayList<>();
        items.add(new StickerItem("Emoji", R.drawable.fm_emoji1));
        items.add(new StickerItem("Candy", R.drawable.fm_candy12));
        items.add(new StickerItem("Love", R.drawable.fm_love18));
        items.add(new StickerItem("Flower", R.drawable.fm_boom));
        items.add(new StickerItem("Accessory", R.drawable.fm_accessory9));
        return items;
    }

    public static ArrayList<Bitmap> loadAssetBitmaps(Activity activity, String folder) {
        ArrayList<Bitmap> items = new ArrayList<>();
        // Any exception, such as a missing folder, ends the loop and returns the bitmaps decoded
        // so far, which may be none.
        try {
            String[] files = activity.getAssets().list(folder);
            for (int i = 0; i < files.length; i++) {
                try (InputStream in = activity.getAssets().open(folder + File.separator + files[i])) {
                    // decodeStream returns null for a file it cannot decode, and that null is
                    // added to the list as it is.
                    items.add(BitmapFactory.decodeStream(in));
                }
            }
        } catch (Exception ex) {
        }
        return items;
    }
}
