package unnamed;

import android.content.Context;
import android.widget.TextView;

import com.ralladex.photo.frame.FamilyPhotoFrame.FM_activity.FM_EditActivity;

// SKELETON: to be written (issue 5).
public class CaptionEditor {
    public final FM_EditActivity activity;
    public TextBinding.Binder binder;
    public TextView counterView;

    public CaptionEditor(FM_EditActivity activity) {
        this.activity = activity;
    }

    public void setBinder(TextBinding.Binder binder) {
        this.binder = binder;
    }

    public static TextView getCounterView(CaptionEditor editor) {
        return editor.counterView;
    }

    public static Context getHostContext(CaptionEditor editor) {
        return editor.activity;
    }
}
