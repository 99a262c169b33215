/*
 * Binds the native ad item layout, which has no variables. The constructor maps twelve views into
 * the base class's fields, with the NativeAdView as the root in slot 0, and each binding pass only
 * clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

public class NativeAdItemBinding extends NativeAdBinding {
    public static final SparseIntArray VIEW_ID_MAP;

    static {
        final SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_ID_MAP = sparseIntArray;
        // Each raw view id maps to one slot from 1 to 11 of the bindings array; the constructor
        // casts each slot to the type the base class expects, so these slots and the casts must
        // change together.
        sparseIntArray.put(2131361903, 1);
        sparseIntArray.put(2131361897, 2);
        sparseIntArray.put(2131361902, 3);
        sparseIntArray.put(2131361901, 4);
        sparseIntArray.put(2131361898, 5);
        sparseIntArray.put(2131361899, 6);
        sparseIntArray.put(2131361895, 7);
        sparseIntArray.put(2131362789, 8);
        sparseIntArray.put(2131361900, 9);
        sparseIntArray.put(2131361896, 10);
        sparseIntArray.put(2131362046, 11);
    }

    public long mDirtyFlags = -1L;

    public NativeAdItemBinding(androidx.databinding.DataBindingComponent bindingComponent,
            View root) {
        // Twelve slots: one for each of the eleven mapped views plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, VIEW_ID_MAP));
    }

    private NativeAdItemBinding(androidx.databinding.DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        // Local field count 0: nothing in this layout is observed, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
                , (com.google.android.material.textview.MaterialTextView) bindings[7]
                , (com.google.android.material.textview.MaterialTextView) bindings[10]
                , (android.widget.ImageView) bindings[2]
                , (com.google.android.material.textview.MaterialTextView) bindings[5]
                , (androidx.appcompat.widget.AppCompatRatingBar) bindings[6]
                , (com.google.android.material.textview.MaterialTextView) bindings[9]
                , (com.google.android.material.textview.MaterialTextView) bindings[4]
                , (com.google.android.material.textview.MaterialTextView) bindings[3]
                , (com.google.android.gms.ads.nativead.MediaView) bindings[1]
                , (com.google.android.material.button.MaterialButton) bindings[11]
                , (com.google.android.gms.ads.nativead.NativeAdView) bindings[0]
                , (androidx.constraintlayout.widget.Barrier) bindings[8]
                );
        this.nativeAdView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because there are no variables; hasPendingBindings is
                // true from construction until the first executeBindings.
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass; no view is set here.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return false;
    }
}
