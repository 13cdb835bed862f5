/*
 * RecyclerView adapter that shows a list of bitmaps as tappable thumbnails and reports the tapped
 * index to the hosting activity through OnThumbSelectedListener. The activity passed in must
 * implement that interface, because it is cast to it when the adapter is built.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralladex.photo.frame.FamilyPhotoFrame.R;

import java.util.ArrayList;

public class ThumbAdapter extends RecyclerView.Adapter<ThumbAdapter.ThumbHolder> {
    public Activity activity;
    public ArrayList<Bitmap> bitmaps;

    public OnThumbSelectedListener listener;

    public ThumbAdapter(Activity activity, ArrayList<Bitmap> bitmaps) {
        this.activity = activity;
        this.bitmaps = bitmaps;

        // Throws ClassCastException here if the activity does not implement
        // OnThumbSelectedListener.
        listener = (OnThumbSelectedListener) activity;
    }

    @Override
    public void onBindViewHolder(ThumbHolder holder, int position) {
        // Holders are kept out of the recycle pool, so scrolling creates new holders instead of
        // rebinding old ones.
        holder.setIsRecyclable(false);
        holder.image.setImageBitmap(bitmaps.get(position));
        // The listener is set on the image itself, so only taps on the image report the index.
        holder.image.setOnClickListener(new ThumbClickListener(this, position));
    }

    @Override
    public ThumbHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fm_adapter_sticker_thumb, parent, false);
        return new ThumbHolder(view);
    }

    @Override
    public int getItemCount() {
        return bitmaps.size();
    }

    public interface OnThumbSelectedListener {
        void onThumbSelected(int index);
    }

    public class ThumbHolder extends RecyclerView.ViewHolder {
        public ImageView image;

        public ThumbHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.imageView);
        }
    }
}
