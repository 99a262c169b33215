/*
 * Binds a section layout that declares no variables: the constructor maps a ConstraintLayout, a
 * TextView and a RecyclerView into three slots and passes them to the superclass. It then requests
 * one rebind, and since nothing is observed, that rebind only clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerSectionBinding extends ListBinding {

    public static final SparseIntArray viewIdIndex = new SparseIntArray();
    /**
     * Starts at -1 so a pending rebind is reported even before invalidateAll replaces the value
     * with 0x1.
     */
    public long mDirtyFlags = -1L;
    static {
        // Slot 1 is the TextView and slot 2 the RecyclerView, as the private constructor casts
        // them.
        viewIdIndex.put(2131363172, 1);
        viewIdIndex.put(2131362822, 2);
    }

    public RecyclerSectionBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIdIndex));
    }

    private RecyclerSectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0], (RecyclerView) bindings[2]
            , (TextView) bindings[1]
            );
        this.root.setTag(null);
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
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is refused.
        return false;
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
}
