/*
 * List adapter that shows each integer item as the background color of a text view. It reuses a
 * recycled row view when one is given and inflates the row layout only when none is given.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralladex.photo.frame.FamilyPhotoFrame.R;

import java.util.ArrayList;

public class ThemeAdapter extends BaseAdapter {
    public Context context;
    public ArrayList<Integer> items;

    /**
     * The inflater is looked up once in the constructor and reused for every row.
     */
    public LayoutInflater inflater;

    public ThemeAdapter(Context context, ArrayList<Integer> items) {
        this.context = context;
        this.items = items;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
        // The position is used as the item id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.fm_theme_item, null);
        }
        TextView textView = convertView.findViewById(R.id.img_theme);
        // Each item is an ARGB color int; for example, 0xFFFF0000 paints the row red. A recycled
        // row gets its color overwritten, so no earlier color remains.
        textView.setBackgroundColor(items.get(position));
        return convertView;
    }
}
