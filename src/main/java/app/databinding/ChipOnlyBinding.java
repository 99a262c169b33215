/*
 * Follows the same pattern as ChipBinding2 but is built on ChipBinding: one chip found in slot 0
 * at the root, no variables and no observed fields. setVariable rejects every id and onFieldChange
 * reports no change. executeBindings only clears dirtyFlags, so a rebind requested by
 * invalidateAll leaves the views as they are.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.Chip;

public class ChipOnlyBinding extends ChipBinding {

    /**
     * -1 marks everything dirty until invalidateAll in the constructor sets it to 1;
     * hasPendingBindings stays true until the next executeBindings.
     */
    public long dirtyFlags = -1L;

    public ChipOnlyBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0
                , (Chip) ViewDataBinding.mapBindings(bindingComponent, root, 1
                , null, null)[0]
        );
        this.chip.setTag(null);
        // register this binding on its root view
        root.setTag(2131362219, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId,
                     Object object,
                     int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning false tells the caller that the id is not a variable of this layout.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

}
