/*
 * Click handler for one thumbnail that reports its position, fixed when it was bound, to the
 * adapter's listener.
 */
package unnamed;

import android.view.View;

public class ThumbClickListener implements View.OnClickListener {
    public final int position;
    public final ThumbAdapter adapter;

    public ThumbClickListener(ThumbAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onThumbSelected(position);
    }
}
