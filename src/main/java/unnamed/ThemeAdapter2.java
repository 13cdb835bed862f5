/*
 * Backs a theme grid in which rows are inflated once and then recycled, with only the image
 * replaced on each bind.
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

/**
 * Grid adapter showing one theme image per entry in items, using the drawable id from each entry's
 * getValue().
 */
public class ThemeAdapter2 extends BaseAdapter {
    public Context context;
    public ArrayList<ValueHolder> items;

    public LayoutInflater inflater;

    public ThemeAdapter2(Context context, ArrayList<ValueHolder> items) {
        this.context = context;
        this.items = items;
        // The inflater is fetched once here and reused for every new row.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the ValueHolder itself, so callers can read the value of the clicked entry.
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflating with a null parent drops the root's layout_ attributes from the XML, so
            // the grid applies its own defaults.
            convertView = inflater.inflate(R.layout.fm_theme_item1, null);
        }
        ((ImageView) convertView.findViewById(R.id.img_theme1)).setImageResource(items.get(position).getValue());
        return convertView;
    }
}
