/*
 * Binds a string to a view by setting it as the text of a TextItemView.
 */
package unnamed;

import android.view.View;

import com.ralladex.photo.frame.FamilyPhotoFrame.FM_activity.FM_EditActivity;

public class TextViewBinder implements TextBinding.Binder {
    public final FM_EditActivity activity;

    public TextViewBinder(FM_EditActivity activity) {

        this.activity = activity;
    }

    @Override
    public void bind(View view, String data) {
        // The view must be a TextItemView; any other type makes this cast throw
        // ClassCastException.
        TextItemView item = (TextItemView) view;
        item.setText(data);
    }
}
