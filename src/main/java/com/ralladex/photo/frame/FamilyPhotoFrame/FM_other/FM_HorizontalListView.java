/*
 * Shows every item of a ListAdapter in one row, building all child views at once in onLayout
 * instead of recycling them. Scrolling is one offset, scrollPosition. Drags change it directly,
 * flings drive it through the Scroller, and each change requests a layout that clamps it to
 * 0..maxScroll and places the children again. While a fling runs, each layout posts layoutRunnable
 * so that another pass follows.
 */
package com.ralladex.photo.frame.FamilyPhotoFrame.FM_other;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.Scroller;

import unnamed.HorizontalListDataObserver;
import unnamed.HorizontalListLayoutRunnable;
import unnamed.HorizontalListTouchListener;

/**
 * A list that lays out all of its adapter's views left to right. A drag scrolls it, a fling
 * scrolls on, and a tap calls the OnItemClickListener with the tapped view and its position.
 */
public class FM_HorizontalListView extends AdapterView<ListAdapter> {
    public ListAdapter adapter;
    public GestureDetector gestureDetector;
    /**
     * Registered with each adapter that is set, and unregistered from the one before it.
     */
    public HorizontalListDataObserver dataObserver = new HorizontalListDataObserver(this);
    /**
     * Posted and removed only through setRedrawPending.
     */
    public HorizontalListLayoutRunnable layoutRunnable = new HorizontalListLayoutRunnable(this);
    public Scroller scroller;
    // How far the items are scrolled to the left, and the most they can be.
    public int scrollPosition;
    public int maxScroll;
    /**
     * When true, the next onLayout drops all children and builds them again from the adapter.
     */
    public boolean dataChanged;

    public FM_HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // A new touch stops any fling. Returning true lets the detector go on to see the
                // scroll, fling and tap that follow.
                scroller.forceFinished(true);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceX is the previous x minus the current x, so a drag to the left is
                // positive and moves the items left; onLayout clamps the sum.
                scrollPosition += (int) distanceX;
                requestLayout();
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // The Scroller's x is the scroll position, so the velocity is negated: a leftward
                // fling, which has negative velocity, raises scrollPosition, kept within 0 and the
                // maxScroll of the last layout.
                scroller.fling(scrollPosition, 0, (int) -velocityX, 0, 0, maxScroll, 0, 0);
                requestLayout();
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Only x is tested, since every child is placed in the same row. Child i is
                // adapter position i because onLayout adds the items in order.
                for (int i = 0; i < getChildCount(); i++) {
                    View child = getChildAt(i);
                    if (e.getX() >= child.getLeft() && e.getX() < child.getRight()) {
                        performItemClick(child, i, adapter.getItemId(i));
                        break;
                    }
                }
                return true;
            }
        });
        setOnTouchListener(new HorizontalListTouchListener(this));
    }

    public static void setDataChanged(FM_HorizontalListView list, boolean changed) {
        list.dataChanged = changed;
    }

    /**
     * Posts a new layout of the list (a fling goes on), or takes back the one posted.
     */
    public static void setRedrawPending(FM_HorizontalListView list, boolean pending) {
        // Removing first means at most one layout runnable is ever waiting in the queue.
        list.removeCallbacks(list.layoutRunnable);
        if (pending) {
            list.post(list.layoutRunnable);
        }
    }

    /**
     * Stops any fling and scrolls back to the first item.
     */
    public static void resetPosition(FM_HorizontalListView list) {
        list.scroller.forceFinished(true);
        list.scrollPosition = 0;
    }

    public static void clearItems(FM_HorizontalListView list) {
        list.removeAllViewsInLayout();
    }

    public static GestureDetector getGestureDetector(FM_HorizontalListView list) {
        return list.gestureDetector;
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(dataObserver);
        }
        this.adapter = adapter;
        adapter.registerDataSetObserver(dataObserver);
        // A new adapter starts at the first item with no fling running.
        resetPosition(this);
        // With the old children gone, the next onLayout builds views from the new adapter.
        clearItems(this);
        requestLayout();
    }

    @Override
    public View getSelectedView() {
        return null;
    }

    @Override
    public void setSelection(int position) {
    }

    /**
     * Rows keep the margins of their layouts.
     */
    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    /**
     * Adds and measures every adapter view when there are none (or the data changed), then places
     * them side by side, shifted left by the scroll position kept within 0..maxScroll.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (adapter == null) {
            return;
        }
        // A data change rebuilds every child, not just the ones that changed.
        if (dataChanged) {
            clearItems(this);
            dataChanged = false;
        }
        // All adapter views are made at once, with no recycling, so a long adapter means that many
        // live children.
        if (getChildCount() == 0) {
            for (int i = 0; i < adapter.getCount(); i++) {
                View child = adapter.getView(i, null, this);
                LayoutParams params = child.getLayoutParams();
                // -1 appends the child, and true stops adding it from requesting another layout.
                addViewInLayout(child, -1, params == null ? generateDefaultLayoutParams() : params, true);
                // Each child may take up to the list's full width and height, less its own
                // margins.
                measureChildWithMargins(child, MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY), 0,
                        MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.EXACTLY), 0);
            }
        }
        int totalWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            MarginLayoutParams params = (MarginLayoutParams) getChildAt(i).getLayoutParams();
            totalWidth += params.leftMargin + getChildAt(i).getMeasuredWidth() + params.rightMargin;
        }
        // Example: three children 100 wide with 10-pixel margins on each side add up to 360, so in
        // a 300-wide list maxScroll is 60. When the children are narrower than the list in total,
        // it is 0.
        maxScroll = Math.max(0, totalWidth - getWidth());
        // While a fling runs, its current x replaces the drag offset.
        if (scroller.computeScrollOffset()) {
            scrollPosition = scroller.getCurrX();
        }
        // Keeps the offset within 0..maxScroll, so a drag past either end stops at the edge; in
        // the example above, 80 becomes 60.
        scrollPosition = Math.max(0, Math.min(scrollPosition, maxScroll));
        // Children are laid out from the left edge, moved back by the offset. At 60 the first
        // child spans -50..50 and the second starts at 70.
        int x = -scrollPosition;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            MarginLayoutParams params = (MarginLayoutParams) child.getLayoutParams();
            x += params.leftMargin;
            // The vertical position comes from the top margin only; children are not centred.
            child.layout(x, params.topMargin, x + child.getMeasuredWidth(), params.topMargin + child.getMeasuredHeight());
            x += child.getMeasuredWidth() + params.rightMargin;
        }
        // Keeps layout passes coming while the fling runs, and removes the posted one once it
        // ends.
        setRedrawPending(this, !scroller.isFinished());
    }
}
