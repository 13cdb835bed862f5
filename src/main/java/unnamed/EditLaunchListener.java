/*
 * Click handler that opens the edit screen for one frame thumbnail, passing that thumbnail's list
 * position as an int extra under the key "data".
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.ralladex.photo.frame.FamilyPhotoFrame.FM_activity.FM_EditActivity;

public class EditLaunchListener implements View.OnClickListener {
    public final FrameRecyclerAdapter adapter;
    public final int position;

    public EditLaunchListener(FrameRecyclerAdapter adapter, int position) {
        this.adapter = adapter;
        // The position is fixed when the listener is made; FrameRecyclerAdapter makes a new one on
        // every bind.
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.activity, FM_EditActivity.class);
        intent.putExtra("data", position);
        adapter.activity.startActivity(intent);
    }
}
