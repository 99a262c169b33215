/*
 * Binds the user list screen to a UserListViewModel: its loading status picks which of the loader,
 * error view and list is shown, and the error view's retry button calls back into the view model.
 * setViewModel registers the model for observation, so onFieldChange turns its property
 * notifications into dirty bits. executeBindings then reads the status once and updates
 * visibilities, while insets, loader size and the retry listener are set only on a full
 * invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

import app.ui.feed.BaseStatusViewModel;
import viewadapters.ViewBindingAdapters;
import app.bindingadapters.BindingAdapters;
import callback.ClickListener;
import tiktok.video.app.R;
import tiktok.video.app.data.core.Status;
import tiktok.video.app.ui.userlist.UserListViewModel;
import tiktok.video.app.util.view.ErrorView;
import tiktok.video.app.util.view.Loader;

public class UserListBinding2 extends UserListBinding implements ClickListener.ClickCallback {
    /**
     * Maps six view ids to slots 4 to 9 of the ten-slot result of mapBindings; slots 0 to 3 are
     * the bound root, list, loader and error view.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Bits: 1 view model replaced or fully changed, 2 its property 50 changed, 4 everything.
     */
    public long dirtyFlags = -1L;
    public final View.OnClickListener retryListener;
    public final ErrorView errorView;

    public final Loader loader;
    public final ConstraintLayout rootLayout;

    static {
        viewIdMap.put(2131363009, 4);
        viewIdMap.put(2131362483, 5);
        viewIdMap.put(2131363172, 6);
        viewIdMap.put(2131362606, 7);
        viewIdMap.put(2131362534, 8);
        viewIdMap.put(2131363118, 9);
    }

    public UserListBinding2(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10, null, viewIdMap));
    }

    private UserListBinding2(DataBindingComponent bindingComponent, View view, Object[] m) {
        super(bindingComponent, view, 1, (ImageView) m[5], (ImageView) m[8], (LinearLayout) m[7], (RecyclerView) m[1], (View) m[4], (TextView) m[9], (MaterialTextView) m[6]);
        this.rootLayout = (ConstraintLayout) m[0];
        this.rootLayout.setTag(null);
        Loader loader = (Loader) m[2];
        this.loader = loader;
        loader.setTag(null);
        ErrorView errorView = (ErrorView) m[3];
        this.errorView = errorView;
        errorView.setTag(null);
        this.userList.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Created once with callback id 1 and handed to the error view during the first full
        // binding.
        this.retryListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void onCallbackClick(int i, View view) {
        // The click id is ignored, and a click before any view model is set does nothing.
        UserListViewModel userListViewModel = this.viewModel;
        if ((userListViewModel != null ? 1 : 0) != 0) {
            userListViewModel.retry();
        }
    }

    @Override
    public void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        BaseStatusViewModel statusViewModel = this.viewModel;
        Status status = null;
        boolean loading = false;
        long j1 = 7L & j;
        boolean success;
        boolean error;
        if (j1 != 0L) {
            if (statusViewModel != null) {
                status = statusViewModel.loadingStatus;
            }
            // A null view model leaves status null, so all three views are hidden.
            success = status == Status.SUCCESS;
            boolean isLoading = status == Status.LOADING;
            // loading first holds the error flag and is swapped with isLoading just below, so
            // error and loading end up as named.
            if (status == Status.ERROR) {
                loading = true;
            }
            error = loading;
            loading = isLoading;
        } else {
            error = false;
            success = false;
        }
        // Only bit 4 reaches this block, so property notifications leave the insets, the loader
        // size of 80 and the listener untouched.
        if ((j & 4L) != 0L) {
            BindingAdapters.applyInsets(this.rootLayout, false, false, false, false, false, false, false, false, false, false, true, false, true, false, false, false, false);
            this.loader.setSize(80);
            this.errorView.setRetryListener(this.retryListener);
        }
        // only one of loader, error view and list is visible for the current status
        if (j1 != 0L) {
            ViewBindingAdapters.setVisible(this.loader, loading);
            ViewBindingAdapters.setVisible(this.errorView, error);
            ViewBindingAdapters.setVisible(this.userList, success);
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
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        boolean z = false;
        if (i != 0) {
            return false;
        }
        UserListViewModel userListViewModel = (UserListViewModel) obj;
        if (i2 == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
        } else {
            // Property 50 sets bit 2; any other non-zero property returns false and triggers no
            // rebind. Example: notifying 50 gives bits 2, which passes the mask 7 and refreshes
            // only the visibilities.
            if (i2 != 50) {
                return z;
            }
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 52 is the view model, as setViewModel notifies it.
        if (variableId != 52) return false;
        setViewModel((UserListViewModel) variable);
        return true;
    }

    @Override
    public void setViewModel(UserListViewModel userListViewModel) {
        // Moves observation slot 0 to the new model, so changes from a previous model no longer
        // reach onFieldChange.
        updateRegistration(0, userListViewModel);
        this.viewModel = userListViewModel;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(52);
        requestRebind();
    }
}
