/*
 * Fixed table of the twelve frame drawables; a position in any frame list indexes drawableIds, so
 * reordering it changes which frame each position shows.
 */
package unnamed;

import com.ralladex.photo.frame.FamilyPhotoFrame.R;

/**
 * The frames in list order; the main grid, the editor's frame list and the "data" index all use
 * this order.
 */
public class StickerResources {
    public static final int[] drawableIds = {R.drawable.fm_fra1, R.drawable.fm_fra2, R.drawable.fm_fra3, R.drawable.fm_fra4, R.drawable.fm_fra5, R.drawable.fm_fra6, R.drawable.fm_fra7, R.drawable.fm_fra8, R.drawable.fm_fra9, R.drawable.fm_fra10, R.drawable.fm_fra11, R.drawable.fm_fra12};
}
