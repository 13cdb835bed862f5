/*
 * Returns a caption's character count widened to long; null text throws.
 */
package unnamed;

/**
 * Counts a caption's characters.
 */
public class TextLengthCounter {
    public static long count(CharSequence text) {
        return text.length();
    }
}
