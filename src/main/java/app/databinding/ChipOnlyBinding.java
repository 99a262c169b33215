package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.Chip;

public class ChipOnlyBinding extends ChipBinding {

    /**
     * Starts at -1 so every bit is set and the binding counts as pending before the first pass.
     */
    public long dirtyFlags = -1L;

    public ChipOnlyBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0
                , (Chip) ViewDataBinding.m(bindingComponent, root, 1
                , null, null)[0]
        );
        this.chip.setTag(null);
        // register this binding on its root view
        root.setTag(2131362219, this);
        // There is nothing to bind, so this pass only sets and then clears the single flag.
        j();
    }

    @Override
    public boolean h() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void j() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        q();
    }

    @Override
    public boolean n(int localFieldId,
                     Object object,
                     int fieldId) {
        // Nothing is observed, so no change event can mark this binding dirty.
        return false;
    }

    @Override
    public void c() {
        // Nothing to bind; clearing the flags is the whole pass.
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

}
