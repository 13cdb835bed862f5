/*
 * Click handler for one sticker row that reports the row's position, fixed when the row was bound,
 * to the adapter's listener.
 */
package unnamed;

import android.view.View;

public class StickerClickListener implements View.OnClickListener {
    public final int position;
    public final StickerListAdapter adapter;

    public StickerClickListener(StickerListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onStickerClick(position);
    }
}
