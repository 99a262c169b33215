/*
 * A two-image binding with no data: the superclass gets both ImageViews, nothing is bound, and a
 * rebind only resets dirtyFlags to 0. hasPendingBindings turns true after invalidateAll sets bit
 * 1, and false again once executeBindings has run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public class LogoItemBinding extends ImagePairBinding {

    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;

    public LogoItemBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, null, sViewsWithIds));
    }

    private LogoItemBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0, (ImageView) bindings[2], (ImageView) bindings[1]);
        // All bits are set while constructing; invalidateAll at the end narrows them to bit 1 and
        // requests a pass.
        dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(2131362219, this);
        invalidateAll();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362555, 1);
        sViewsWithIds.put(2131362503, 2);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * No variables exist here, so every id is refused; onFieldChange likewise ignores all events
     * because nothing is observed.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int j) {
        return false;
    }

}
