/*
 * Supplies the rows of a filter-picker list, where each row shows a placeholder icon with the
 * preset filter for its position applied, so the row previews that filter. The row count comes
 * from the effectIds list, while the filter a row shows depends only on its position, covering
 * positions 0 through 18. Rows are recycled through a view holder stored in the view's tag.
 * FilterItemClickListener sets the selected index from outside and then asks the list to redraw.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.ralladex.photo.frame.FamilyPhotoFrame.R;

import java.util.ArrayList;

public class EffectAdapter extends BaseAdapter {
    /**
     * Static, so one inflater is shared by every instance; it is fetched again whenever a new row
     * is inflated.
     */
    public static LayoutInflater inflater = null;
    public ArrayList<Integer> effectIds = new ArrayList();
    public int screenWidth;
    public int selectedIndex;

    public EffectAdapter(Activity activity, ArrayList<Integer> effectIds) {
        this.activity = activity;
        this.effectIds = effectIds;
    }

    public Activity activity;

    /**
     * Stores the index and returns it unchanged.
     */
    public int setSelectedIndex(int index) {
        selectedIndex = index;
        return index;
    }

    public int getCount() {
        return effectIds.size();
    }

    public Object getItem(int position) {
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        View rowView = convertView;

        // Read from the display metrics on every bind rather than once in the constructor.
        screenWidth = activity.getResources().getDisplayMetrics().widthPixels;

        final EffectViewHolder viewHolder;
        // A new row is inflated only when there is no view to recycle; the holder saved in the tag
        // then spares later findViewById calls on reused rows.
        if (convertView == null) {
            inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            rowView = inflater.inflate(R.layout.fm_item_effect, parent, false);
            viewHolder = new EffectViewHolder();
            viewHolder.thumb = rowView.findViewById(R.id.effect_thumb);
            rowView.setTag(viewHolder);
        } else {
            viewHolder = (EffectViewHolder) rowView.getTag();
        }
        // Each bind starts again from the placeholder drawable, so a recycled row does not keep
        // the image it showed for another position.
        viewHolder.thumb.setImageResource(R.drawable.fm_icon_filter);

        // Apply the effect for this position to the placeholder thumbnail
        if (position == 0) {
            // Positions above 18 match no branch and keep the plain placeholder icon.
            FilterEffects.applyEffect0(viewHolder.thumb);
        } else if (position == 1) {
            FilterEffects.applyEffect1(viewHolder.thumb);
        } else if (position == 2) {
            FilterEffects.applyEffect2(viewHolder.thumb);
        } else if (position == 3) {
            FilterEffects.applyEffect3(viewHolder.thumb);
        } else if (position == 4) {
            FilterEffects.applyEffect4(viewHolder.thumb);
        } else if (position == 5) {
            FilterEffects.applyEffect5(viewHolder.thumb);
        } else if (position == 6) {
            FilterEffects.applyEffect6(viewHolder.thumb);
        } else if (position == 7) {
            FilterEffects.applyEffect7(viewHolder.thumb);
        } else if (position == 8) {
            FilterEffects.applyEffect8(viewHolder.thumb);
        } else if (position == 9) {
            FilterEffects.applyEffect9(viewHolder.thumb);
        } else if (position == 10) {
            FilterEffects.applyEffect10(viewHolder.thumb);
        } else if (position == 11) {
            FilterEffects.applyEffect11(viewHolder.thumb);
        } else if (position == 12) {
            FilterEffects.applyEffect12(viewHolder.thumb);
        } else if (position == 13) {
            FilterEffects.applyEffect13(viewHolder.thumb);
        } else if (position == 14) {
            FilterEffects.applyEffect14(viewHolder.thumb);
        } else if (position == 15) {
            FilterEffects.applyEffect15(viewHolder.thumb);
        } else if (position == 16) {
            FilterEffects.applyEffect16(viewHolder.thumb);
        } else if (position == 17) {
            FilterEffects.applyEffect17(viewHolder.thumb);
        } else if (position == 18) {
            FilterEffects.applyEffect18(viewHolder.thumb);
        }

        System.gc();


        return rowView;
    }

    /**
     * Holds the thumbnail view of one row, so recycled rows reuse the ImageView that was already
     * looked up.
     */
    static class EffectViewHolder {
        public ImageView thumb;
    }
}
