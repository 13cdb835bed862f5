/*
 * Seek bar listener that stores the raw progress as the text size on the edit activity and applies
 * it to the selected text sticker with centered alignment.
 */
package unnamed;

import android.graphics.Paint;
import android.widget.SeekBar;

import com.ralladex.photo.frame.FamilyPhotoFrame.FM_activity.FM_EditActivity;

public class TextSizeSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final FM_EditActivity activity;

    public TextSizeSeekListener(FM_EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // No scaling is applied: progress 40 gives size 40, and progress 0 gives size 0.
        activity.textSize = progress;
        FM_EditActivity.selectedSticker.setTextSize(activity.textSize);
        // Alignment is set again on every change, so the sticker's text stays centered at each new
        // size.
        FM_EditActivity.selectedSticker.setGravity(Paint.Align.CENTER);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
