package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.Chip;

public class ChipBinding2 extends ChipBaseBinding {

    /**
     * Starts at -1 so the binding counts as pending until the first pass clears it.
     */
    public long mDirtyFlags = -1L;

    public ChipBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0
                , (Chip) ViewDataBinding.m(bindingComponent, root, 1
                , null, null)[0]
        );
        this.chip.setTag(null);
        // register this binding on its root view
        root.setTag(2131362219, this);
        // There is nothing to bind, so this pass only sets and then clears the flag.
        j();
    }

    @Override
    public boolean h() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void j() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        q();
    }

    @Override
    public boolean n(int localFieldId,
                     Object object,
                     int fieldId) {
        // Nothing is observed, so change events are always refused.
        return false;
    }

    @Override
    public void c() {
        synchronized (this) {
            // Nothing to bind; a pass only resets the flags.
            mDirtyFlags = 0L;
        }
    }

}
