package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralladex.photo.frame.FamilyPhotoFrame.R;

import java.util.ArrayList;

/**
 * One thumbnail per entry in resIds. The item count comes from resIds alone, and titles is never
 * read here, so its length need not match.
 */
public class FrameRecyclerAdapter extends RecyclerView.Adapter<FrameRecyclerAdapter.ThumbHolder> {
    public Activity activity;

    public int[] resIds;
    public ArrayList<String> titles;


    public FrameRecyclerAdapter(Activity activity, int[] resIds, ArrayList<String> titles) {
        this.activity = activity;
        this.resIds = resIds;
        this.titles = titles;

    }


    @Override
    public void onBindViewHolder(ThumbHolder holder, int position) {
        holder.thumb.setImageResource(resIds[position]);
        // A new listener is set on every bind so a recycled holder opens the position it now
        // shows. The position is fixed at bind time and is only refreshed by a rebind.
        holder.thumb.setOnClickListener(new EditLaunchListener(this, position));
    }

    // Return the size your dataset
    @Override
    public int getItemCount() {
        return resIds.length;
    }

    // Provide a reference to the views for each data item
    // Complex data items may need more than one view per item, and
    // you provide access to all the views for a data item in a view holder
    public class ThumbHolder extends RecyclerView.ViewHolder {
        public ImageView thumb;

        public ThumbHolder(View item) {
            super(item);
            thumb = item.findViewById(R.id.item);
        }
    }

    @Override
    public ThumbHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against parent for correct layout params, but not attached, because
        // RecyclerView attaches the returned view itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fm_listadater, parent, false);
        return new ThumbHolder(view);
    }

}
