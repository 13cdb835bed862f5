package com.ralladex.photo.frame.FamilyPhotoFrame.FM_other;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;

// SKELETON: to be written (issue 4).
public class FM_HorizontalListView extends AdapterView<ListAdapter> {
    public ListAdapter adapter;
    public GestureDetector gestureDetector;

    public FM_HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void setDataChanged(FM_HorizontalListView list, boolean changed) {
    }

    public static void setRedrawPending(FM_HorizontalListView list, boolean pending) {
    }

    public static void resetPosition(FM_HorizontalListView list) {
    }

    public static void clearItems(FM_HorizontalListView list) {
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
        this.adapter = adapter;
    }

    @Override
    public View getSelectedView() {
        return null;
    }

    @Override
    public void setSelection(int position) {
    }
}
