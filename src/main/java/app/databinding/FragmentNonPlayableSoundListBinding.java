/*
 * Binds a non-playable sound list view model to the screen's loader and error view. The model is
 * observed as local field 0. setViewModel and any change the model reports set dirty bits, and
 * executeBindings recomputes both visibilities from the current loading status whatever bits are
 * set.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import tiktok.video.app.data.core.Status;
import tiktok.video.app.ui.sound.NonPlayableSoundListViewModel;
import tiktok.video.app.util.view.ErrorView;
import tiktok.video.app.util.view.Loader;

/**
 * Binding of fragment_non_playable_sound_list: the loader shows while the view model's loading
 * status is LOADING and the error view while it is ERROR. Views are found by their binding tags.
 */
public class FragmentNonPlayableSoundListBinding extends AbstractSoundListBinding {
    /** Bits: 0x1 view model property change, 0x2 view model set, 0x4 initial pass. */
    public long mDirtyFlags = -1L;

    public FragmentNonPlayableSoundListBinding(DataBindingComponent bindingComponent, View root) {
        // Ten slots found by binding tag, with no id table. Every slot must be filled, since the
        // constructor calls setTag on each one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, null));
    }

    private FragmentNonPlayableSoundListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (ConstraintLayout) bindings[0], (ErrorView) bindings[1],
                (ImageView) bindings[2], (ImageView) bindings[3], (LinearLayout) bindings[4], (Loader) bindings[5],
                (RecyclerView) bindings[6], (View) bindings[7], (TextView) bindings[8], (TextView) bindings[9]);
        // Clears each view's binding tag now that mapBindings has read it.
        for (Object view : bindings) {
            ((View) view).setTag(null);
        }
        root.setTag(tiktok.video.app.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable NonPlayableSoundListViewModel viewModel) {
        // Swaps the observed model, so changes of the previous model stop marking this binding
        // dirty.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // 52 is the viewModel property id the other bindings use.
        notifyPropertyChanged(52);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId == 52) {
            setViewModel((NonPlayableSoundListViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any property of the model, whatever its fieldId, sets bit 0x1. Returning true makes data
        // binding schedule a rebind.
        if (localFieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Flags are cleared without being read: both visibilities depend only on the status,
            // so every pass redoes them.
            mDirtyFlags = 0L;
        }
        // A null model leaves the status null, which hides both views. Example: LOADING shows the
        // loader and hides the error view, while SUCCESS hides both.
        Status status = mViewModel != null ? mViewModel.getLoadingStatus() : null;
        loader.setVisibility(status == Status.LOADING ? View.VISIBLE : View.GONE);
        errorView.setVisibility(status == Status.ERROR ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the initial-pass bit; any nonzero value makes hasPendingBindings return
            // true.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
}
