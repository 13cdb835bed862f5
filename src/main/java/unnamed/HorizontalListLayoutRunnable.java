/*
 * Runnable that requests a new layout pass of the horizontal list when it runs, so a layout
 * request can be handed off as a task.
 */
package unnamed;

import com.ralladex.photo.frame.FamilyPhotoFrame.FM_other.FM_HorizontalListView;

public class HorizontalListLayoutRunnable implements Runnable {
    public final FM_HorizontalListView list;

    public HorizontalListLayoutRunnable(FM_HorizontalListView list) {
        this.list = list;
    }

    @Override
    public void run() {
        list.requestLayout();
    }
}
