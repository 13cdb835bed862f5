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
 * Grid adapter showing one theme image per entry in list, using the drawable id from each entry's
 * getValue().
 */
public class ThemeAdapter2 extends BaseAdapter {
    public Context cxt;
    public ArrayList<ValueHolder> list;

    public LayoutInflater inf;

    public ThemeAdapter2(Context cxt1, ArrayList<ValueHolder> sliderImg) {
        cxt = cxt1;
        list = sliderImg;
        inf = (LayoutInflater) cxt.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * Only views inflated here are reused. The image is reset on every call, so a recycled row
     * always shows the theme for its own position.
     */
    public View getView(final int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            // Inflated with a null root, so layout params from the item's root element are not
            // applied.
            view = inf.inflate(R.layout.fm_theme_item1, null);
        }
        ((ImageView) view.findViewById(R.id.img_theme1)).setImageResource(list.get(i).getValue());
        return view;
    }
}
