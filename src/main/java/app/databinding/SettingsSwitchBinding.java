/*
 * Concrete binding for the settings switch layout. It maps the views into the base class fields
 * and has no variables, so its binding cycle only clears a single dirty bit. Setup still follows
 * the usual order: map the views, clear the root tag, register on the root view, then invalidate.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;

import tiktok.video.app.R;

public class SettingsSwitchBinding extends SettingsBindingBase {

    /**
     * Only the root is tagged and takes slot 0; these fourteen ids fill slots 1 to 14.
     */
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.frameImage, 1);
        sparseIntArray.put(R.id.adListTitle, 2);
        sparseIntArray.put(R.id.whiteImage1, 3);
        sparseIntArray.put(R.id.vipText, 4);
        sparseIntArray.put(R.id.switchVip, 5);
        sparseIntArray.put(R.id.divider1, 6);
        sparseIntArray.put(R.id.anonymousText, 7);
        sparseIntArray.put(R.id.whiteImage2, 8);
        sparseIntArray.put(R.id.switchAnonymous, 9);
        sparseIntArray.put(R.id.whiteImage3, 10);
        sparseIntArray.put(R.id.textPositive, 11);
        sparseIntArray.put(R.id.usageText, 12);
        sparseIntArray.put(R.id.layoutPositive, 13);
        sparseIntArray.put(R.id.buttonSave, 14);
    }

    public SettingsSwitchBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 15, null, sViewsWithIds));
    }

    private SettingsSwitchBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The casts follow the base constructor's parameter order, so the slot numbers are not in
        // sequence. For example, the delete text view comes from slot 14 and the frame from slot
        // 1.
        super(bindingComponent, view, 0, (MaterialTextView) bindings[2], (ImageView) bindings[9], (SwitchMaterial) bindings[10], (TextView) bindings[14], (ImageView) bindings[4], (LinearLayoutCompat) bindings[3], (SwitchMaterial) bindings[5], (ImageView) bindings[7], (ImageView) bindings[11], (SwitchMaterial) bindings[12], (SwitchMaterial) bindings[8], (LinearLayoutCompat) bindings[6], (FrameLayout) bindings[1], (MaterialButton) bindings[13]);
        ((LinearLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag; it keeps hasPendingBindings true until executeBindings
            // clears it.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There is nothing to write to the views; clearing the flag only ends the pending
            // state.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // No observable fields are registered, so no change can mark anything dirty.
        return false;
    }

    // The layout declares no variables.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
