package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.Chip;

public class ChipBinding2 extends ChipBaseBinding {

    /**
     * Starts at -1 so every bit reads as dirty until the constructor's invalidateAll narrows it to
     * 1.
     */
    public long mDirtyFlags = -1L;

    public ChipBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings with one slot and no id map puts the root, which is the chip itself, in slot
        // 0.
        super(bindingComponent, root, 0
                , (Chip) ViewDataBinding.mapBindings(bindingComponent, root, 1
                , null, null)[0]
        );
        // Clears the tag the layout put on the chip for binding lookup once mapBindings has used
        // it.
        this.chip.setTag(null);
        // register this binding on its root view
        root.setTag(2131362219, this);
        // Marks the binding dirty and requests a rebind; that pass binds nothing, because the
        // layout has no variables.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId,
                     Object object,
                     int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // There is nothing to bind; resetting the flag is what turns hasPendingBindings false.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

}
