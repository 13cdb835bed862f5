/*
 * Adapter observer that keeps a horizontal list in step with its data. A change marks the data
 * dirty and resets the scroll position. An invalidation resets the position and also clears the
 * list's items.
 */
package unnamed;

import android.database.DataSetObserver;

import com.ralladex.photo.frame.FamilyPhotoFrame.FM_other.FM_HorizontalListView;

public class HorizontalListDataObserver extends DataSetObserver {
    public final FM_HorizontalListView list;

    public HorizontalListDataObserver(FM_HorizontalListView list) {
        super();
        this.list = list;
    }

    @Override
    public void onChanged() {
        FM_HorizontalListView.setDataChanged(list, true);
        FM_HorizontalListView.setRedrawPending(list, false);
        FM_HorizontalListView.resetPosition(list);
        // invalidate and requestLayout make the list redraw and lay out its children again from
        // the reset position.
        list.invalidate();
        list.requestLayout();
    }

    @Override
    public void onInvalidated() {
        FM_HorizontalListView.setRedrawPending(list, false);
        FM_HorizontalListView.resetPosition(list);
        FM_HorizontalListView.clearItems(list);
        list.invalidate();
        list.requestLayout();
    }
}
