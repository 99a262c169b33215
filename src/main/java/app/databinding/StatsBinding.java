/*
 * Concrete binding for a stats bar layout with six text areas and no data to bind. The constructor
 * maps the views into the base class, and the binding cycle only sets and clears one dirty bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import tiktok.video.app.R;

public class StatsBinding extends StatsBarBinding {

    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // The untagged ids fill slots 1 to 6; slot 0 is the tagged ConstraintLayout root.
        sparseIntArray.put(R.id.textAboutTitle, 1);
        sparseIntArray.put(R.id.textStarTitle, 2);
        sparseIntArray.put(R.id.textAllUserTitle, 3);
        sparseIntArray.put(R.id.textAllUser, 4);
        sparseIntArray.put(R.id.textAllStarTitle, 5);
        sparseIntArray.put(R.id.textAllStarNo, 6);
    }

    public StatsBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, null, sViewsWithIds));
    }

    private StatsBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Views are cast into the order the base constructor expects, so slot 4 comes first, as a
        // LinearLayoutCompat.
        super(bindingComponent, view, 0, (LinearLayoutCompat) bindings[4], (MaterialTextView) bindings[3], (MaterialTextView) bindings[1], (MaterialTextView) bindings[5], (MaterialTextView) bindings[6], (MaterialTextView) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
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
            // Bit 1 marks the single pending pass; executeBindings has nothing to write and only
            // resets it.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // No observable fields are registered, so no field change marks this binding dirty.
        return false;
    }
}
