/*
 * Touch listener for the edit surface that hides selection handles and editing panels on each
 * touch. What it hides depends on whether a photo or a text sticker is selected. When neither is
 * selected, nothing changes.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.ralladex.photo.frame.FamilyPhotoFrame.FM_activity.FM_EditActivity;

public class HideOverlaysOnTouchListener implements View.OnTouchListener {
    public final FM_EditActivity activity;

    public HideOverlaysOnTouchListener(FM_EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // With a photo selected, only the footer and the photo's selection outline are hidden.
        if (FM_EditActivity.selectedPhoto != null) {
            activity.footerLayout.setVisibility(View.GONE);
            FM_EditActivity.selectedPhoto.setSelectionVisible(false);
        }
        if (FM_EditActivity.selectedSticker != null) {
            FM_EditActivity.selectedSticker.setControlsVisible(false);
            activity.footerLayout.setVisibility(View.GONE);
            activity.colorLayout.setVisibility(View.GONE);
            activity.styleLayout.setVisibility(View.GONE);
            FM_EditActivity.getSizeLayout(activity).setVisibility(View.GONE);
        }
        // Returns false, so the touch is not consumed and other handlers still receive it.
        return false;
    }
}
