/*
 * Binds the compose bar layout, which declares no variables. The constructor maps ten views by id
 * into the base class's fields, and each binding pass only clears the dirty flags. setVariable
 * rejects every id, and field changes never trigger a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import tiktok.video.app.R;

public class ComposeBarBinding extends AbstractComposeBarBinding {
    public static final SparseIntArray VIEW_ID_MAP;

    static {
        final SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_ID_MAP = sparseIntArray;
        // Each view id maps to one of slots 1 to 9 of the ten-entry bindings array; slot 0 is left
        // for the root ConstraintLayout.
        sparseIntArray.put(R.id.btnBefore, 1);
        sparseIntArray.put(R.id.btnAfter, 2);
        sparseIntArray.put(R.id.btnAfterTop, 3);
        sparseIntArray.put(R.id.btnBeforeTop, 4);
        sparseIntArray.put(R.id.clear, 5);
        sparseIntArray.put(R.id.endButton, 6);
        sparseIntArray.put(R.id.message, 7);
        sparseIntArray.put(R.id.send, 8);
        sparseIntArray.put(R.id.topSpace, 9);
    }

    public long mDirtyFlags = -1L;

    public ComposeBarBinding(androidx.databinding.DataBindingComponent bindingComponent,
            View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, VIEW_ID_MAP));
    }

    private ComposeBarBinding(androidx.databinding.DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatImageButton) bindings[5]
                , (com.google.android.material.button.MaterialButton) bindings[8]
                , (android.widget.EditText) bindings[7]
                , (androidx.constraintlayout.widget.Guideline) bindings[4]
                , (androidx.constraintlayout.widget.Guideline) bindings[2]
                , (androidx.constraintlayout.widget.Guideline) bindings[1]
                , (androidx.constraintlayout.widget.Guideline) bindings[3]
                , (androidx.legacy.widget.Space) bindings[9]
                , (com.google.android.material.textview.MaterialTextView) bindings[6]
                );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because there are no variables to track separately.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning false tells the caller that no variable with this id exists, so setting any
        // variable has no effect.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // This only clears the flags, so hasPendingBindings reports false after a pass; no
            // view is changed.
            mDirtyFlags = 0;
        }
    }
}
