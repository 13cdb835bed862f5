/*
 * Every effect goes through applyMatrix. The effect builds a 4x5 ColorMatrix, often through
 * shifted, and applyMatrix both sets it on the view and bakes it into a new ARGB_8888 copy of the
 * view's BitmapDrawable. Each matrix row gives one output channel as a weighted sum of input red,
 * green, blue and alpha plus an offset, and the result is clamped to 0..255. The effects keep no
 * state and may be applied in any order.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

/**
 * The photo filters. Each applyEffectN sets its colour filter on the view, replacing any earlier
 * one, so the view shows its own image with that effect, and returns that image with the effect
 * drawn in as a new Bitmap. The view's image itself is never changed, so every effect starts from
 * the original; effect 0 is the original.
 */
public class FilterEffects {
    public static Bitmap applyEffect0(ImageView view) {
        // A null matrix clears any colour filter and returns an unchanged copy.
        return applyMatrix(view, null);
    }

    /** Grayscale. */
    public static Bitmap applyEffect1(ImageView view) {
        ColorMatrix matrix = new ColorMatrix();
        // Saturation 0 weights every channel by luminance, so each pixel turns gray.
        matrix.setSaturation(0f);
        return applyMatrix(view, matrix);
    }

    /** Sepia. */
    public static Bitmap applyEffect2(ImageView view) {
        // Each output channel mixes all three inputs; alpha passes through unchanged.
        return applyMatrix(view, new ColorMatrix(new float[]{
                0.393f, 0.769f, 0.189f, 0, 0,
                0.349f, 0.686f, 0.168f, 0, 0,
                0.272f, 0.534f, 0.131f, 0, 0,
                0, 0, 0, 1, 0}));
    }

    /** Negative. */
    public static Bitmap applyEffect3(ImageView view) {
        // Each channel becomes 255 minus itself: 200 turns into 55, and 0 into 255.
        return applyMatrix(view, new ColorMatrix(new float[]{
                -1, 0, 0, 0, 255,
                0, -1, 0, 0, 255,
                0, 0, -1, 0, 255,
                0, 0, 0, 1, 0}));
    }

    /** Vivid: double saturation. */
    public static Bitmap applyEffect4(ImageView view) {
        ColorMatrix matrix = new ColorMatrix();
        // Saturation above 1 pushes each channel further away from the pixel's gray value.
        matrix.setSaturation(2f);
        return applyMatrix(view, matrix);
    }

    /** Red tint. */
    public static Bitmap applyEffect5(ImageView view) {
        // A pixel (100, 100, 100) becomes (140, 80, 80); the green and blue tints below change
        // which channel is raised.
        return applyMatrix(view, shifted(1.4f, 0.8f, 0.8f, 0, 0, 0));
    }

    /** Green tint. */
    public static Bitmap applyEffect6(ImageView view) {
        return applyMatrix(view, shifted(0.8f, 1.4f, 0.8f, 0, 0, 0));
    }

    /** Blue tint. */
    public static Bitmap applyEffect7(ImageView view) {
        return applyMatrix(view, shifted(0.8f, 0.8f, 1.4f, 0, 0, 0));
    }

    /** High contrast. */
    public static Bitmap applyEffect8(ImageView view) {
        // The scale spreads values apart and the offset pulls them back down: 100 becomes 86 and
        // 200 becomes 236. Anything 42 or below becomes 0, and anything 213 or above becomes 255.
        return applyMatrix(view, shifted(1.5f, 1.5f, 1.5f, -64, -64, -64));
    }

    /** Faded: low contrast, lifted. */
    public static Bitmap applyEffect9(ImageView view) {
        // The range is squeezed to 51..204: black becomes 51 and white becomes 204.
        return applyMatrix(view, shifted(0.6f, 0.6f, 0.6f, 51, 51, 51));
    }

    /** Warm: more red, less blue. */
    public static Bitmap applyEffect10(ImageView view) {
        // The scales stay 1, so only the offsets tint: (100, 100, 100) becomes (140, 110, 60).
        return applyMatrix(view, shifted(1f, 1f, 1f, 40, 10, -40));
    }

    /** Cool: less red, more blue. */
    public static Bitmap applyEffect11(ImageView view) {
        return applyMatrix(view, shifted(1f, 1f, 1f, -40, 10, 40));
    }

    /** Channels turned one way: red from green, green from blue, blue from red. */
    public static Bitmap applyEffect12(ImageView view) {
        // Rows are output red, green and blue in order, so the 1 in the second column of the first
        // row copies input green into red.
        return applyMatrix(view, new ColorMatrix(new float[]{
                0, 1, 0, 0, 0,
                0, 0, 1, 0, 0,
                1, 0, 0, 0, 0,
                0, 0, 0, 1, 0}));
    }

    /** Channels turned the other way: red from blue, green from red, blue from green. */
    public static Bitmap applyEffect13(ImageView view) {
        return applyMatrix(view, new ColorMatrix(new float[]{
                0, 0, 1, 0, 0,
                1, 0, 0, 0, 0,
                0, 1, 0, 0, 0,
                0, 0, 0, 1, 0}));
    }

    /** Magenta tint. */
    public static Bitmap applyEffect14(ImageView view) {
        return applyMatrix(view, shifted(1f, 0.9f, 1f, 50, 0, 50));
    }

    /** Night: darker, blue shadows. */
    public static Bitmap applyEffect15(ImageView view) {
        return applyMatrix(view, shifted(0.6f, 0.6f, 0.7f, 0, 0, 40));
    }

    /** Polaroid. */
    public static Bitmap applyEffect16(ImageView view) {
        return applyMatrix(view, new ColorMatrix(new float[]{
                1.438f, -0.062f, -0.062f, 0, -8,
                -0.122f, 1.378f, -0.122f, 0, 13,
                -0.016f, -0.016f, 1.483f, 0, -5,
                0, 0, 0, 1, 0}));
    }

    /** Hard black and white: grayscale with double contrast. */
    public static Bitmap applyEffect17(ImageView view) {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0f);
        // postConcat applies the contrast after the grayscale, so gray 64 becomes 0, 128 stays
        // 128, and 192 clips to 255.
        matrix.postConcat(shifted(2f, 2f, 2f, -128, -128, -128));
        return applyMatrix(view, matrix);
    }

    /** Vintage: half saturation, yellowed. */
    public static Bitmap applyEffect18(ImageView view) {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0.5f);
        // The tint comes after the desaturation, so it colours the already muted image.
        matrix.postConcat(shifted(1f, 1f, 0.8f, 30, 20, -10));
        return applyMatrix(view, matrix);
    }

    /**
     * Scales red, green and blue and then adds the shifts.
     */
    public static ColorMatrix shifted(float red, float green, float blue, float redShift, float greenShift, float blueShift) {
        // Offsets are in channel units (0..255) and are added after scaling; alpha is always left
        // as it is.
        return new ColorMatrix(new float[]{
                red, 0, 0, 0, redShift,
                0, green, 0, 0, greenShift,
                0, 0, blue, 0, blueShift,
                0, 0, 0, 1, 0});
    }

    /**
     * Sets the matrix (null: none) as the view's colour filter and draws the view's bitmap
     * through it into a new Bitmap.
     */
    public static Bitmap applyMatrix(ImageView view, ColorMatrix matrix) {
        // The same filter object goes to the view and to the paint, so the screen and the returned
        // bitmap match.
        ColorMatrixColorFilter filter = matrix == null ? null : new ColorMatrixColorFilter(matrix);
        view.setColorFilter(filter);
        // The view must hold a BitmapDrawable, or this cast throws ClassCastException.
        Bitmap source = ((BitmapDrawable) view.getDrawable()).getBitmap();
        // The copy has the source bitmap's pixel size, not the view's, and ignores the view's
        // scale type.
        Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setColorFilter(filter);
        // Drawing at 0,0 with the filtered paint writes every filtered pixel into the blank copy.
        new Canvas(result).drawBitmap(source, 0, 0, paint);
        return result;
    }
}
