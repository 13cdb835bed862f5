/*
 * Builds a new untitled dialog on each showFor, filled with the sticker's current text, and keeps
 * that sticker as the target. TextLengthWatcher is given this editor, whose static getters expose
 * the counter view and the host context. Done passes the target and the typed text to the binder
 * and closes the dialog, so setBinder has to be called before Done can be pressed.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.ralladex.photo.frame.FamilyPhotoFrame.FM_activity.FM_EditActivity;
import com.ralladex.photo.frame.FamilyPhotoFrame.R;

/**
 * The caption dialog: an input with a counter of the 33 allowed characters, and Done, which puts
 * the text on the layer through the binder.
 */
public class CaptionEditor implements View.OnClickListener {
    public final FM_EditActivity activity;
    public TextBinding.Binder binder;
    public TextView counterView;
    public EditText input;
    public Dialog dialog;
    public View target;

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

    /**
     * Opens the dialog on the sticker's current caption.
     */
    public void showFor(OverlayController sticker) {
        target = sticker;
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.fm_caption_dialog);
        counterView = dialog.findViewById(R.id.tv_counter);
        input = dialog.findViewById(R.id.et_caption);
        input.addTextChangedListener(new TextLengthWatcher(this));
        // The text is set after the watcher is added, so the watcher also sees the existing
        // caption.
        input.setText(sticker.text);
        dialog.findViewById(R.id.btn_done).setOnClickListener(this);
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        // The text is read at the moment of the tap, and the dialog closes only after binding.
        binder.bind(target, input.getText().toString());
        dialog.dismiss();
    }
}
