/*
 * Wraps a layout whose only bound view is the root FrameLayout and exposes it as container. It has
 * no variables, observes no fields and binds nothing, so executeBindings only clears the pending
 * flag that invalidateAll sets.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tiktok.video.app.R;

public class FrameBinding extends BaseBinding {

    public long dirtyFlags = -1L;

    @NonNull
    public final FrameLayout container;


    public FrameBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // Asks mapBindings for a single slot with no id map, so only the root view is found, and
        // slot 0 becomes container.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 1, null, null));
    }

    private FrameBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0);
        this.container = (FrameLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root, then tags the view with this
        // binding so that it can be looked up from the view later.
        this.container.setTag((Object) null);
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public boolean onFieldChange(final int localFieldId, @Nullable final Object object, final int fieldId) {
        switch (localFieldId) {
            default: {
                return false;
            }
        }
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }
}
