/*
 * Binds a layout that declares no variables and observes nothing: the constructor maps the view
 * tree into three slots, hands the TextView and ImageView to the superclass, and schedules one
 * rebind that only clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class BadgeLabelBinding extends TitleBinding {

    public static final SparseIntArray viewIdIndex = new SparseIntArray();
    /**
     * Starts at -1, with all bits set, so hasPendingBindings is true until the first
     * executeBindings clears it.
     */
    public long mDirtyFlags = -1L;
    static {
        // Two view ids get slots 1 and 2; slot 0, the ConstraintLayout whose tag is cleared below,
        // needs no entry here.
        viewIdIndex.put(2131363246, 1);
        viewIdIndex.put(2131363212, 2);
    }

    public BadgeLabelBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIdIndex));
    }

    private BadgeLabelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[2], (ImageView) bindings[1]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root under a fixed tag key before the first rebind is
        // requested.
        root.setTag(2131362219, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return false;
    }
}
