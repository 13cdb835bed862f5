/*
 * Handles taps in the filter list. It marks the tapped position as selected in the edit screen's
 * EffectAdapter and asks that adapter to redraw, then runs the matching preset filter on the
 * activity's filterImage. Each filter call returns a Bitmap, which is handed to
 * mainView.setFilterProgress after filterImage has been invalidated. Positions 0 through 18 each
 * map to the effect method with the same number, so the list order must match those numbers.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.AdapterView;

import com.ralladex.photo.frame.FamilyPhotoFrame.FM_activity.FM_EditActivity;

public class FilterItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * The edit screen whose adapter, filterImage and mainView are read on every tap.
     */
    public final FM_EditActivity activity;

    public FilterItemClickListener(FM_EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The selection is recorded before notifyDataSetChanged, so the redraw that follows sees
        // the new index.
        FM_EditActivity.getEffectAdapter(activity).setSelectedIndex(position);
        FM_EditActivity.getEffectAdapter(activity).notifyDataSetChanged();

        // For example, a tap on the fourth row gives position 3, which runs applyEffect3 on
        // filterImage and passes its bitmap on; a position above 18 matches no branch, so only the
        // selection changes.
        if (position == 0) {
            Bitmap bitmap = FilterEffects.applyEffect0(activity.filterImage);
            // invalidate schedules a redraw of filterImage so the new filter shows on screen; the
            // bitmap is passed on afterwards.
            activity.filterImage.invalidate();
            // The returned bitmap, not filterImage itself, is what mainView receives.
            activity.mainView.setFilterProgress(bitmap);
        } else if (position == 1) {
            Bitmap bitmap = FilterEffects.applyEffect1(activity.filterImage);
            activity.filterImage.invalidate();
            activity.mainView.setFilterProgress(bitmap);
        } else if (position == 2) {
            Bitmap bitmap = FilterEffects.applyEffect2(activity.filterImage);
            activity.filterImage.invalidate();
            activity.mainView.setFilterProgress(bitmap);
        } else if (position == 3) {
            Bitmap bitmap = FilterEffects.applyEffect3(activity.filterImage);
            activity.filterImage.invalidate();
            activity.mainView.setFilterProgress(bitmap);
        } else if (position == 4) {
            Bitmap bitmap = FilterEffects.applyEffect4(activity.filterImage);
            activity.filterImage.invalidate();
            activity.mainView.setFilterProgress(bitmap);
        } else if (position == 5) {
            Bitmap bitmap = FilterEffects.applyEffect5(activity.filterImage);
            activity.filterImage.invalidate();
            activity.mainView.setFilterProgress(bitmap);
        } else if (position == 6) {
            Bitmap bitmap = FilterEffects.applyEffect6(activity.filterImage);
            activity.filterImage.invalidate();
            activity.mainView.setFilterProgress(bitmap);
        } else if (position == 7) {
            Bitmap bitmap = FilterEffects.applyEffect7(activity.filterImage);
            activity.filterImage.invalidate();
            activity.mainView.setFilterProgress(bitmap);
        } else if (position == 8) {
            Bitmap bitmap = FilterEffects.applyEffect8(activity.filterImage);
            activity.filterImage.invalidate();
            activity.mainView.setFilterProgress(bitmap);
        } else if (position == 9) {
            Bitmap bitmap = FilterEffects.applyEffect9(activity.filterImage);
            activity.filterImage.invalidate();
            activity.mainView.setFilterProgress(bitmap);
        } else if (position == 10) {
            Bitmap bitmap = FilterEffects.applyEffect10(activity.filterImage);
            activity.filterImage.invalidate();
            activity.mainView.setFilterProgress(bitmap);
        } else if (position == 11) {
            Bitmap bitmap = FilterEffects.applyEffect11(activity.filterImage);
            activity.filterImage.invalidate();
            activity.mainView.setFilterProgress(bitmap);
        } else if (position == 12) {
            Bitmap bitmap = FilterEffects.applyEffect12(activity.filterImage);
            activity.filterImage.invalidate();
            activity.mainView.setFilterProgress(bitmap);
        } else if (position == 13) {
            Bitmap bitmap = FilterEffects.applyEffect13(activity.filterImage);
            activity.filterImage.invalidate();
            activity.mainView.setFilterProgress(bitmap);
        } else if (position == 14) {
            Bitmap bitmap = FilterEffects.applyEffect14(activity.filterImage);
            activity.filterImage.invalidate();
            activity.mainView.setFilterProgress(bitmap);
        } else if (position == 15) {
            Bitmap bitmap = FilterEffects.applyEffect15(activity.filterImage);
            activity.filterImage.invalidate();
            activity.mainView.setFilterProgress(bitmap);
        } else if (position == 16) {
            Bitmap bitmap = FilterEffects.applyEffect16(activity.filterImage);
            activity.filterImage.invalidate();
            activity.mainView.setFilterProgress(bitmap);
        } else if (position == 17) {
            Bitmap bitmap = FilterEffects.applyEffect17(activity.filterImage);
            activity.filterImage.invalidate();
            activity.mainView.setFilterProgress(bitmap);
        } else if (position == 18) {
            // The branches differ only in the effect number. A new filter needs a branch here and
            // in EffectAdapter.getView at the same position, or the list thumbnail and the applied
            // filter will not match.
            Bitmap bitmap = FilterEffects.applyEffect18(activity.filterImage);
            activity.filterImage.invalidate();
            activity.mainView.setFilterProgress(bitmap);
        }
    }
}
