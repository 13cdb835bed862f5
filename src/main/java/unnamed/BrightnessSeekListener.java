/*
 * Seek bar listener that turns the bar's progress into a signed brightness offset and passes it to
 * the edit activity's main view.
 */
package unnamed;

import android.widget.SeekBar;

import com.ralladex.photo.frame.FamilyPhotoFrame.FM_activity.FM_EditActivity;

public class BrightnessSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final FM_EditActivity activity;

    public BrightnessSeekListener(FM_EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // shift progress so that 255 means no brightness change
        int brightness = progress - 255;
        // Example: progress 0 gives -255 and progress 300 gives 45. Events that arrive while
        // mainView is null are dropped and not replayed later.
        if (activity.mainView != null) {
            activity.mainView.setBrightProgress(brightness);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
