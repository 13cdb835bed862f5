/*
 * Static fields shared across screens; each one holds whatever was written to it last.
 */
package unnamed;

/**
 * Flags and the saved image's path shared between the editor, its result handling and the share
 * screen.
 */
public class ActivityState {
    public static int pickFlag;
    public static int pendingFlag;
    public static String savedPath;
}
