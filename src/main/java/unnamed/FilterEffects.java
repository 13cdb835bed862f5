package unnamed;

import android.graphics.Bitmap;
import android.widget.ImageView;

// SKELETON: to be written (issue 3).
public class FilterEffects {
    public static Bitmap applyEffect0(ImageView view) {
        return null;
    }

    public static Bitmap applyEffect1(ImageView view) {
        return null;
    }

    public static Bitmap applyEffect2(ImageView view) {
        return null;
    }

    public static Bitmap applyEffect3(ImageView view) {
        return null;
    }

    public static Bitmap applyEffect4(ImageView view) {
        return null;
    }

    public static Bitmap applyEffect5(ImageView view) {
        return null;
    }

    public static Bitmap applyEffect6(ImageView view) {
        return null;
    }

    public static Bitmap applyEffect7(ImageView view) {
        return null;
    }

    public static Bitmap applyEffect8(ImageView view) {
        return null;
    }

    public static Bitmap applyEffect9(ImageView view) {
        return null;
    }

    public static Bitmap applyEffect10(ImageView view) {
        return null;
    }

    public static Bitmap applyEffect11(ImageView view) {
        return null;
    }

    public static Bitmap applyEffect12(ImageView view) {
        return null;
    }

    public static Bitmap applyEffect13(ImageView view) {
        return null;
    }

    public static Bitmap applyEffect14(ImageView view) {
        return null;
    }

    public static Bitmap applyEffect15(ImageView view) {
        return null;
    }

    public static Bitmap applyEffect16(ImageView view) {
        return null;
    }

    public static Bitmap applyEffect17(ImageView view) {
        return null;
    }

    public static Bitmap applyEffect18(ImageView view) {
        return null;
    }

}
