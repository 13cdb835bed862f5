/*
 * Text watcher for the caption editor that updates a counter of remaining characters on each text
 * change. The counter turns red when the text is over the limit and grey otherwise.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.ralladex.photo.frame.FamilyPhotoFrame.R;

public class TextLengthWatcher implements TextWatcher {
    public final CaptionEditor owner;

    public TextLengthWatcher(CaptionEditor owner) {
        this.owner = owner;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // shows how many of the 33 allowed characters are left, red once over the limit
        long length = TextLengthCounter.count(s);
        // Example: a count of 30 shows 3, and a count of 40 shows -7 in red. A count of exactly 33
        // shows 0 in grey, since only counts above 33 turn red.
        CaptionEditor.getCounterView(owner).setText(String.valueOf(33 - length));
        if (length > 33) {
            CaptionEditor.getCounterView(owner).setTextColor(CaptionEditor.getHostContext(owner).getResources().getColor(R.color.red_e73a3d));
        } else {
            CaptionEditor.getCounterView(owner).setTextColor(CaptionEditor.getHostContext(owner).getResources().getColor(R.color.grey_8b8b8b));
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
