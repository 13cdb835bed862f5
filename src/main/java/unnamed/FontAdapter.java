/*
 * Fills a list of font samples. Each row's text view takes a typeface loaded from the app's
 * assets, using the path in fontNames at that row's position. Rows are recycled through a holder
 * kept in the view's tag.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralladex.photo.frame.FamilyPhotoFrame.R;

public class FontAdapter extends BaseAdapter {
    public final String[] fontNames;
    public Context context;

    /**
     * context must be an Activity, since getView casts it to reach the layout inflater.
     */
    public FontAdapter(Context context, String[] fontNames) {
        this.context = context;
        this.fontNames = fontNames;
    }

    public int getCount() {
        return fontNames.length;
    }

    public Object getItem(int position) {
        return null;
    }

    public long getItemId(int position) {
        return 0;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        View rowView = convertView;

        final FontViewHolder holder;
        if (convertView == null) {
            LayoutInflater inflater = ((Activity) this.context).getLayoutInflater();
            rowView = inflater.inflate(R.layout.fm_item_fontstyle, parent, false);

            holder = new FontViewHolder();
            holder.label = rowView.findViewById(R.id.img_grid_item);
            rowView.setTag(holder);
        } else {
            holder = (FontViewHolder) rowView.getTag();
        }

        // A new Typeface is read from assets on every bind, including rebinds of recycled rows; a
        // path with no matching asset makes createFromAsset throw.
        holder.typeface = Typeface.createFromAsset(this.context.getAssets(), this.fontNames[position]);
        holder.label.setTypeface(holder.typeface);

        return rowView;
    }

    static class FontViewHolder {
        public TextView label;
        public Typeface typeface;
    }
}
