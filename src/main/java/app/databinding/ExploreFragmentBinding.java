/*
 * Binds an ExploreViewModel to the explore screen's loader, error view and list. setViewModel
 * registers the model in observable slot 0, so its notifications come back through onFieldChange
 * as dirty bit 0x1 for the whole object or 0x2 for the loading status; invalidateAll sets 0x4.
 * executeBindings turns loadingStatus into two visibility flags, and only on a 0x4 pass applies
 * insets, attaches the retry listener and sizes the loader. A retry click reaches onCallbackClick
 * through mCallback445 and asks the current view model to fetch again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.bindingadapters.BindingAdapters;
import callback.ClickListener;
import tiktok.video.app.data.core.Status;
import tiktok.video.app.ui.explore.ExploreViewModel;
import tiktok.video.app.util.view.ErrorView;
import tiktok.video.app.util.view.Loader;
import viewadapters.ViewBindingAdapters;

public class ExploreFragmentBinding extends ExploreBindingBase
        implements ClickListener.ClickCallback {

    public static final SparseIntArray sViewsWithIds;
    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // The ids of untagged views map to slots 3 to 6 of the bindings array.
        sparseIntArray.put(2131362307, 3);
        sViewsWithIds.put(2131362921, 4);
        sViewsWithIds.put(2131362098, 5);
        sViewsWithIds.put(2131362831, 6);
    }
    /**
     * Listener built from this binding, whose ClickCallback is onCallbackClick, with source id 1;
     * the error view receives it as its retry listener.
     */
    public final View.OnClickListener mCallback445;

    public ExploreFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private ExploreFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 holds the view model registration that onFieldChange handles.
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[5]
            , (ConstraintLayout) bindings[0]
            , (EditText) bindings[3]
            , (ErrorView) bindings[2]
            , (Loader) bindings[1]
            , (RecyclerView) bindings[6]
            , (SwipeRefreshLayout) bindings[4]
            );
        this.rootLayout.setTag(null);
        this.errorView.setTag(null);
        this.loader.setTag(null);
        root.setTag(2131362219, this);
        // Assigned before invalidateAll, so the listener exists when the first full pass attaches
        // it.
        mCallback445 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        if (52 == variableId) {
            setViewModel((ExploreViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable ExploreViewModel ViewModel) {
        // Ties the model to local field 0 so its property-change notifications reach
        // onFieldChange.
        updateRegistration(0, ViewModel);
        this.exploreViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(52);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered field; any other slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ExploreViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(ExploreViewModel ViewModel, int fieldId) {
        // field 0: the whole view model, field 50: its loading status
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true tells the base class the change matters and a rebind follows; unknown
            // field ids return false.
            return true;
        }
        else if (fieldId == 50) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ExploreViewModel viewModel = this.exploreViewModel;
        Status viewModelLoadingStatus = null;
        boolean isLoading = false;
        boolean isError = false;

        // Mask 0x7 covers all three bits. A null model or a status other than LOADING or ERROR
        // leaves both flags false, which hides both views; e.g. ERROR shows only the error view.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.loadingStatus
                    viewModelLoadingStatus = viewModel.loadingStatus;
                }


                // read viewModel.loadingStatus == Status.LOADING
                isLoading = viewModelLoadingStatus == Status.LOADING;
                // read viewModel.loadingStatus == Status.ERROR
                isError = viewModelLoadingStatus == Status.ERROR;
        }
        // Setup that does not depend on the model runs only on a full pass from invalidateAll, not
        // on later model notifications.
        if ((dirtyFlags & 0x4L) != 0) {

            BindingAdapters.applyInsets(this.rootLayout, false, false, false, false, false, false, false, false, false, false, true, false, false, false, false, false, false);
            this.errorView.setRetryListener(mCallback445);
            this.loader.setSize(80);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            ViewBindingAdapters.setVisible(this.errorView, isError);
            ViewBindingAdapters.setVisible(this.loader, isLoading);
        }
    }

    @Override
    public final void onCallbackClick(int sourceId , View callbackArg_0) {
        // Reads the model at click time; with none set the click does nothing.
        ExploreViewModel viewModel = exploreViewModel;

        if (viewModel != null) {


            viewModel.fetchExplore(true);
        }
    }
    // dirty flags: 0x1 viewModel, 0x2 viewModel.loadingStatus, 0x4 rebind everything
    public long mDirtyFlags = 0xffffffffffffffffL;
}
