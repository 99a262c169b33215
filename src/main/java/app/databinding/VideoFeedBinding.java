/*
 * Drives a trending video feed from a VideoViewModel's loading status: the container shows on
 * SUCCESS, the progress bar on LOADING and the error view on ERROR. setViewModel registers the
 * model in observable slot 0 and sets bit 1. A change to its field 50 sets bit 2, and
 * invalidateAll sets bit 4, which also installs the retry listener and message. executeBindings
 * reads the status once when any of these bits is set, and a retry click asks the model for the
 * next trending page.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import viewadapters.ViewBindingAdapters;
import callback.ClickListener;
import tiktok.video.app.data.core.Status;
import tiktok.video.app.ui.video.VideoViewModel;
import tiktok.video.app.util.view.ErrorView;
import app.ui.feed.BaseStatusViewModel;

public class VideoFeedBinding extends AbstractVideoBinding implements ClickListener.ClickCallback {

    /**
     * Only rootLayout is found by id, into slot 4; slots 0 to 3 are tagged views.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(2131362151, 4);
    }

    public final View.OnClickListener retryListener;
    public long mDirtyFlags = -1L;

    public VideoFeedBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Five slots: the refresh layout at 0, the container, progress bar and error view at 1 to
        // 3, and rootLayout at 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private VideoFeedBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, for the view model. Slot 0, the refresh layout, is the root of this
        // layout.
        super(bindingComponent, root, 1
                , (ConstraintLayout) bindings[4]
                , (ErrorView) bindings[3]
                , (FrameLayout) bindings[1]
                , (ProgressBar) bindings[2]
                , (SwipeRefreshLayout) bindings[0]
        );
        this.errorView.setTag(null);
        this.container.setTag(null);
        this.progressBar.setTag(null);
        this.refreshLayout.setTag(null);
        // register this binding on its root view
        root.setTag(2131362219, this);
        // listeners
        this.retryListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 alone also satisfies the 7 mask, so a full invalidation rebinds the status as
            // well as the error view's listener and message.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId,
                     Object object,
                     int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((VideoViewModel) object
                        , fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(VideoViewModel viewModel
            , int fieldId) {
        // Field id 0 means the whole model may have changed, so it is handled like a new model.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        } else if (fieldId == 50) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(VideoViewModel viewModel) {
        // Moving slot 0 to the new model drops the listener on any previous one.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(52);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        BaseStatusViewModel viewModel = this.mViewModel;
        Status status = null;
        boolean isError = false;
        boolean isSuccess;
        boolean isLoading;
        if ((dirtyFlags & 7L) != 0L) {
            if (viewModel != null) {
                // A null model leaves status null, so all three flags stay false and every view is
                // hidden.
                status = viewModel.getLoadingStatus();
            }
            isSuccess = status == Status.SUCCESS;
            isLoading = status == Status.LOADING;
            // For example, ERROR makes isError true and the other two flags false, so only the
            // error view is visible.
            if (status == Status.ERROR) {
                isError = true;
            }
        } else {
            // These defaults never reach the views, because the visibility step below checks the
            // same mask and is skipped too.
            isSuccess = false;
            isLoading = false;
        }
        if ((dirtyFlags & 4L) != 0L) {
            this.errorView.setRetryListener(this.retryListener);
            // The message is read from the error view's own resources, and only on full
            // invalidation, not on every status change.
            this.errorView.setRetryMessage(this.errorView.getResources().getString(2131952360));
        }
        if ((dirtyFlags & 7L) != 0L) {
            ViewBindingAdapters.setVisible(this.errorView, isError);
            ViewBindingAdapters.setVisible(this.container, isSuccess);
            ViewBindingAdapters.setVisible(this.progressBar, isLoading);
        }
    }

    @Override
    public final void onCallbackClick(
            int _internal_callbackid_throttle_click_listener_0,
            View _internal_callbackid_throttle_click_listener_1) {

        // localize variables for thread safety
        VideoViewModel viewModel = this.mViewModel;
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);

        // Without a model the retry click does nothing.
        if (viewModelJavaLangObjectNull) {
            viewModel.loadNextTrendingPage(true);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 52 is the binding-resource id of viewModel, as setViewModel notifies.
        if (variableId == 52) {
            // Casts without a check, so a value of another type throws a ClassCastException.
            setViewModel((VideoViewModel) variable);
            return true;
        }
        return false;
    }
}
