/*
 * RecyclerView adapter for sticker categories. Each row shows its item's icon, and a tap on the
 * row's container is passed with its position to the hosting activity through
 * OnStickerClickListener. The activity given to the constructor is also the listener.
 */
package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.ralladex.photo.frame.FamilyPhotoFrame.R;

import java.util.ArrayList;

public class StickerListAdapter extends RecyclerView.Adapter<StickerListAdapter.StickerHolder> {
    public ArrayList<StickerItem> items;
    public Activity activity;
    public OnStickerClickListener listener;
    public int selectedIndex = 0;

    public StickerListAdapter(Activity activity, ArrayList<StickerItem> items) {
        this.activity = activity;
        this.items = items;
        // The cast throws ClassCastException at construction if the activity does not implement
        // OnStickerClickListener.
        listener = (OnStickerClickListener) activity;

    }

    @Override
    public void onBindViewHolder(StickerHolder holder, int position) {
        // Holders are kept out of the recycle pool, so the RecyclerView creates new holders
        // instead of reusing bound ones.
        holder.setIsRecyclable(false);
        holder.image.setImageResource(items.get(position).getIconRes());
        // Each bind creates a click listener that captures this row's position, so a tap on row 2
        // reports 2.
        holder.container.setOnClickListener(new StickerClickListener(this, position));
    }
    public void selectIndex(int index) {
        this.selectedIndex = index;
        // Rebinds every row after the index changes.
        notifyDataSetChanged();
    }

    @Override
    public StickerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is used only for layout parameters and the view is not attached, because
        // RecyclerView attaches it itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fm_adapter_sticker_list, parent, false);
        return new StickerHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface OnStickerClickListener {
        void onStickerClick(int position);
    }

    public class StickerHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public RelativeLayout container;

        public StickerHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.imageView);
            container = itemView.findViewById(R.id.relMain);
        }
    }
}
