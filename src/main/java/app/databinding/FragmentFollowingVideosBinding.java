/*
 * Keeps the following-feed screen's views in step with a video view model through dirty bits.
 * Setters and observed changes set bits, and executeBindings clears them and redoes only the views
 * those bits touch. The model is observed as local field 0 and its user flow as local field 1. The
 * error view's retry goes through a ClickListener back into onCallbackClick.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;

import callback.ClickListener;
import tiktok.video.app.R;
import tiktok.video.app.data.core.Status;
import tiktok.video.app.ui.video.VideoViewModel;
import tiktok.video.app.util.view.ErrorView;
import viewadapters.ViewBindingAdapters;

/**
 * Binding of fragment_following_videos: the view model's load status (property 21, loadStatus)
 * shows the progress bar while loading and the error view, whose retry loads the feed again, on
 * failure; once loaded with no followed videos the suggested accounts show instead of the pager.
 * The layout binds the view model's signed-in user (loggedInUserFlow, local field 1), so the binding
 * collects it while the view is started: a new user reloads the following feed, and only a guest
 * sees the login button.
 */
public class FragmentFollowingVideosBinding extends AbstractVideoFeedBinding implements ClickListener.ClickCallback {

    /**
     * Maps layout view ids to slots of the array mapBindings fills. Slot 0 holds the root layout,
     * which has no entry here.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.btn_following_login, 1);
        sViewsWithIds.put(R.id.ev_following, 2);
        sViewsWithIds.put(R.id.group_following_empty, 3);
        sViewsWithIds.put(R.id.iv_following_loader, 4);
        sViewsWithIds.put(R.id.pb_following, 5);
        sViewsWithIds.put(R.id.rv_suggested_users, 6);
        sViewsWithIds.put(R.id.tv_following_header, 7);
        sViewsWithIds.put(R.id.tv_following_empty, 8);
        sViewsWithIds.put(R.id.tv_following_title, 9);
        sViewsWithIds.put(R.id.vp_following, 10);
    }

    public final View.OnClickListener retryListener;
    /**
     * Dirty bits: 1 means the model was set or replaced, 2 its load status changed, 4 a full
     * rebind and 8 the user flow emitted. The value starts at all ones until the constructor's
     * invalidateAll narrows it to 4.
     */
    public long mDirtyFlags = -1L;

    public FragmentFollowingVideosBinding(DataBindingComponent bindingComponent, View root) {
        // Eleven slots: the root plus the ten ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private FragmentFollowingVideosBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2, (MaterialButton) bindings[1], (ConstraintLayout) bindings[0],
                (ErrorView) bindings[2], (Group) bindings[3], (ImageView) bindings[4], (ProgressBar) bindings[5],
                (RecyclerView) bindings[6], (TextView) bindings[7], (TextView) bindings[8], (TextView) bindings[9],
                (ViewPager2) bindings[10]);
        // Clears the tag mapBindings used to find the root layout.
        this.rootLayout.setTag(null);
        // Stores this binding on the root view, so lookups from the view return it.
        root.setTag(R.id.dataBinding, this);
        // Source id 1 is handed back to onCallbackClick, which does not check it.
        this.retryListener = new ClickListener(this, 1);
        invalidateAll();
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
            // Only bit 4 is set, but executeBindings tests masks 13 and 15, so a full pass also
            // refreshes the user registration and every visibility.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 52 is the binding-resource id of viewModel, as setViewModel notifies.
        if (variableId == 52) {
            setViewModel((VideoViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(VideoViewModel viewModel) {
        // Observes the new model as local field 0, so its property changes reach onFieldChange.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(52);
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any emission of the user flow sets bit 8, whatever fieldId it carries.
        if (localFieldId == 1) {
            synchronized (this) {
                mDirtyFlags |= 8L;
            }
            return true;
        }
        if (localFieldId != 0) {
            return false;
        }
        // 0 is the whole model, 21 its load status.
        if (fieldId == 0 || fieldId == 21) {
            synchronized (this) {
                // Worked case: a load status change arrives as (0, model, 21) and sets bit 2. Bit
                // 2 meets mask 15 but neither 4 nor 13, so only the visibilities are redone.
                mDirtyFlags |= fieldId == 0 ? 1L : 2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are read and cleared under the lock, so changes that arrive during the pass
            // set fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        VideoViewModel viewModel = this.mViewModel;
        // Bit 4 alone, so the retry listener is installed only on full rebinds.
        if ((dirtyFlags & 4L) != 0L) {
            this.errorView.setRetryListener(this.retryListener);
        }
        if ((dirtyFlags & 13L) != 0L) {
            // Mask 13 is 1|4|8: the flow is re-registered when the model changes, on a full
            // rebind, or when the flow emits. A null model passes null.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModel != null ? viewModel.getLoggedInUserFlow() : null);
        }
        if ((dirtyFlags & 15L) != 0L) {
            Status status = viewModel != null ? viewModel.getLoadStatus() : null;
            // A null model counts as having no videos. getValue() reads the flow's current list
            // without collecting it.
            boolean noVideos = viewModel == null || viewModel.getFollowingVideosStateFlow().getValue().isEmpty();
            ViewBindingAdapters.setVisible(this.progressBar, status == Status.LOADING);
            ViewBindingAdapters.setVisible(this.errorView, status == Status.ERROR);
            // Example: status SUCCESS with an empty list shows this group, while LOADING hides it
            // and shows only the progress bar.
            ViewBindingAdapters.setVisible(this.loadingGroup, status == Status.SUCCESS && noVideos);
            // the login button is a guest's only (the group leaves it out)
            ViewBindingAdapters.setVisible(this.retryButton, status == Status.SUCCESS && noVideos
                    && (viewModel == null || viewModel.getLoggedInUserFlow().getValue() == null));
        }
    }

    @Override
    public final void onCallbackClick(int sourceId, View view) {
        // The model is read at click time, so a click before setViewModel, or after it is set to
        // null, does nothing.
        VideoViewModel viewModel = this.mViewModel;
        if (viewModel != null) {
            viewModel.loadFollowingVideos();
        }
    }
}
