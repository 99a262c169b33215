/*
 * Data binding for a header layout that declares no variables: it maps the inflated view tree into
 * three slots, hands them to ConstraintItemBinding, and keeps only a dirty-flag word whose binding
 * pass does nothing but clear it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public class CommentHeaderBinding extends ConstraintItemBinding {
    public static final SparseIntArray idToIndex = new SparseIntArray();
    /**
     * Starts with every bit set; the constructor's invalidateAll lowers it to 1, so
     * hasPendingBindings stays true until executeBindings clears it to 0.
     */
    public long dirtyFlags = -1;

    static {

        idToIndex.put(2131362515, 1);
        idToIndex.put(2131363036, 2);
    }

    public CommentHeaderBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // Slot 0 is the root layout; slots 1 and 2 hold the two views whose ids are keyed in
        // idToIndex.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, idToIndex));
    }

    private CommentHeaderBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (ConstraintLayout) bindings[0], (ImageView) bindings[1], (TextView) bindings[2]);
        this.rootLayout.setTag((Object) null);
        // Stores this binding on the root view under a tag key, so the binding can be found again
        // from the view.
        view.setTag(2131362219, this);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted, so nothing can be bound into this layout from outside.
        return false;
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }
}
