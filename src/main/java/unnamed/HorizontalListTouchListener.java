/*
 * Touch listener that passes every touch on the horizontal list to the list's gesture detector. It
 * returns the detector's result, so the touch is consumed only when a gesture is recognized.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.ralladex.photo.frame.FamilyPhotoFrame.FM_other.FM_HorizontalListView;

public class HorizontalListTouchListener implements View.OnTouchListener {
    public final FM_HorizontalListView list;

    public HorizontalListTouchListener(FM_HorizontalListView list) {
        this.list = list;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return FM_HorizontalListView.getGestureDetector(list).onTouchEvent(event);
    }
}
