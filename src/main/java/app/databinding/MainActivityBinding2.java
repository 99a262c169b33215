/*
 * Concrete binding for the main activity layout that shows either the content layout or the
 * progress bar, according to the view model's loading status. setViewModel registers the model in
 * observable slot 0, so its change events reach onFieldChange. Those events, setViewModel and
 * invalidateAll set bits in dirtyFlags and request a rebind. executeBindings snapshots the bits,
 * recomputes visibility when any of the three is set, and applies insets to the bottom navigation
 * only on a full invalidation.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.bindingadapters.BindingAdapters;
import viewadapters.ViewBindingAdapters;
import app.ui.feed.BaseStatusViewModel;

import tiktok.video.app.data.core.Status;
import tiktok.video.app.ui.MainViewModel;

public class MainActivityBinding2 extends MainActivityBinding {
    /**
     * Bit 1 means the view model was replaced or changed as a whole (field id 0), bit 2 that field
     * id 50 changed, and bit 4 a full invalidation.
     */
    public long dirtyFlags;

    public MainActivityBinding2(DataBindingComponent component, View root) {
        // Four slots, with no include layouts and no table from id to slot.
        this(component, root, ViewDataBinding.mapBindings(component, root, 4, null, null));
    }

    private MainActivityBinding2(DataBindingComponent component, View root, Object[] bindings) {
        // A local field count of 1 reserves the single observable slot that setViewModel uses.
        super(component, root, 1, (BottomNavigationView) bindings[2], (ConstraintLayout) bindings[1], (FrameLayout) bindings[0], (ProgressBar) bindings[3]);
        // invalidateAll below replaces -1 with 4, so the first bind is a full one that also
        // applies the insets.
        this.dirtyFlags = -1;
        this.bottomNav.setTag((Object) null);
        this.contentLayout.setTag((Object) null);
        this.fragmentContainer.setTag((Object) null);
        this.progressBar.setTag((Object) null);
        root.setTag(2131362219, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the view model, is observed; changes reported for any other slot are
        // ignored.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeViewModel((MainViewModel) object, fieldId);
    }

    private boolean onChangeViewModel(MainViewModel viewModel, int fieldId) {
        // Field id 0 marks the whole model and id 50 one property; any other id returns false and
        // leaves the flags unchanged.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        } else if (fieldId != 50) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
    }

    /**
     * The layout's one variable, viewModel, has binding id 52.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 52) {
            setViewModel((MainViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(MainViewModel viewModel) {
        // Registers the new model in slot 0, replacing any earlier registration, before storing
        // it, so its later property changes arrive in onFieldChange.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(52);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags2;
        synchronized (this) {
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BaseStatusViewModel vm = this.viewModel;
        Status status = null;
        // Mask 7 lets any of the three bits trigger a visibility update; for example, a field 50
        // change leaves 2, and 2 & 7 is non-zero.
        long j = dirtyFlags2 & 7;
        boolean contentVisible = false;
        boolean loadingVisible;
        if (j != 0) {
            // With no model the status stays null, so setVisible receives false for both views.
            if (vm != null) {
                status = vm.getLoadingStatus();
            }
            // SUCCESS makes only the content layout visible and LOADING only the progress bar; any
            // other status passes false to both.
            contentVisible = status == Status.SUCCESS;
            loadingVisible = status == Status.LOADING;
        } else {
            loadingVisible = false;
        }
        // Insets are applied only on a full invalidation (bit 4), not on model changes; of the
        // seventeen flags, only the thirteenth is true.
        if ((dirtyFlags2 & 4) != 0) {
            BindingAdapters.applyInsets(this.bottomNav, false, false, false, false, false, false, false, false, false, false, false, false, true, false, false, false, false);
        }
        if (j != 0) {
            ViewBindingAdapters.setVisible(this.contentLayout, contentVisible);
            ViewBindingAdapters.setVisible(this.progressBar, loadingVisible);
        }
    }
}
