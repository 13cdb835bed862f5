/*
 * List adapter that shows one image per integer item. It reuses a recycled row view when one is
 * given, or inflates a new one, and loads the item into the row through ImageLoader.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.ralladex.photo.frame.FamilyPhotoFrame.R;

import java.util.ArrayList;

public class StickerAdapter extends BaseAdapter {
    public Context context;
    public ArrayList<Integer> items;

    /**
     * Holds the image view of the most recently bound row only, since each getView call overwrites
     * it.
     */
    public ImageView imageView;

    public StickerAdapter(Context context, ArrayList<Integer> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the item id, so ids follow positions rather than items when the
        // list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A recycled row is reused as it is and only its image is replaced. A new row is inflated
        // without a parent.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.fm_sticker_item, null);
        }
        imageView = convertView.findViewById(R.id.img_editing);
        ImageLoader.with(context).load(items.get(position)).into(imageView);
        System.gc();
        return convertView;
    }
}
