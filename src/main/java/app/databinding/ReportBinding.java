/*
 * Binds a ReportViewModel to the report reason screen and shows at most one of three views by
 * loading status: the error view on ERROR, the loader on LOADING and the list on SUCCESS, with
 * none shown while the status is null. The view model is observed as local field 0. Replacing it,
 * or a change to its loading status, sets bits in mDirtyFlags, and executeBindings reads and
 * clears them under the lock before updating visibility. The error view's retry listener is a
 * ClickListener bound to this object, and onCallbackClick refetches through the view model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import callback.ClickListener;

import tiktok.video.app.R;

public class ReportBinding extends AbstractReportBinding implements ClickListener.ClickCallback {
    public static final SparseIntArray VIEW_ID_MAP;

    static {
        final SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_ID_MAP = sparseIntArray;
        // Slots 4 to 7 come from view ids; slots 0 to 3 hold the root, the list, the loader and
        // the error view, which the constructor reads by index.
        sparseIntArray.put(R.id.error_view, 4);
        sparseIntArray.put(R.id.image_view, 5);
        sparseIntArray.put(R.id.titleText, 6);
        sparseIntArray.put(R.id.termsAndCondition, 7);
    }

    public long mDirtyFlags = -1L;
    /**
     * The loader is kept here because the base class has no field for it; executeBindings sizes it
     * and toggles its visibility.
     */
    public final tiktok.video.app.util.view.Loader loader;
    public final android.view.View.OnClickListener retryListener;

    public ReportBinding(androidx.databinding.DataBindingComponent bindingComponent,
            View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, VIEW_ID_MAP));
    }

    private ReportBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 1
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (tiktok.video.app.util.view.ErrorView) bindings[3]
                , (android.widget.ImageView) bindings[5]
                , (androidx.recyclerview.widget.RecyclerView) bindings[1]
                , (android.view.View) bindings[4]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[6]
                );
        this.rootLayout.setTag(null);
        this.errorView.setTag(null);
        this.loader = (tiktok.video.app.util.view.Loader) bindings[2];
        this.loader.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // listeners
        retryListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the one-time setup bit: it alone triggers the insets, the retry listener,
                // the retry message and the loader size, and it lies in the 0x7 mask, so
                // visibility is bound as well.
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
    public void setViewModel(tiktok.video.app.ui.report.ReportViewModel ViewModel) {
        // updateRegistration unregisters the previous model, so its status changes no longer reach
        // onFieldChange.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((tiktok.video.app.ui.report.ReportViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(tiktok.video.app.ui.report.ReportViewModel viewModel, int fieldId) {
        if (fieldId == 0) {
            // the whole view model changed
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 50) {
            // loading status changed
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // Other field ids return false and request no rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        tiktok.video.app.ui.report.ReportViewModel viewModel = this.viewModel;
        boolean viewModelLoadingStatusSUCCESS = false;
        boolean viewModelLoadingStatusLOADING = false;
        tiktok.video.app.data.core.Status viewModelLoadingStatus = null;
        boolean viewModelLoadingStatusERROR = false;

        // With a null view model or a null status all three comparisons are false, so the error
        // view, the loader and the list are all hidden.
        if ((dirtyFlags & 0x7L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loadingStatus
                        viewModelLoadingStatus = viewModel.getLoadingStatus();
                    }


                    // read viewModel.loadingStatus == SUCCESS
                    viewModelLoadingStatusSUCCESS = viewModelLoadingStatus == tiktok.video.app.data.core.Status.SUCCESS;
                    // read viewModel.loadingStatus == LOADING
                    viewModelLoadingStatusLOADING = viewModelLoadingStatus == tiktok.video.app.data.core.Status.LOADING;
                    // read viewModel.loadingStatus == ERROR
                    viewModelLoadingStatusERROR = viewModelLoadingStatus == tiktok.video.app.data.core.Status.ERROR;
        }
        // Runs only on a full invalidation, so the listener and message are set once rather than
        // on every status change.
        if ((dirtyFlags & 0x4L) != 0) {
            app.bindingadapters.BindingAdapters.applyInsets(this.rootLayout, false, false, false, false, false, false, false, false, false, false, true, false, true, false, false, false, false);
            this.errorView.setRetryListener(retryListener);
            this.errorView.setRetryMessage(errorView.getResources().getString(2131952228));
            this.loader.setSize(80);
        }
        // Example: status LOADING makes only the loader visible; a later change to ERROR arrives
        // as bit 0x2 and swaps the loader for the error view.
        if ((dirtyFlags & 0x7L) != 0) {
            app.bindingadapters.BindingAdapters.setVisible(this.errorView, viewModelLoadingStatusERROR);
            app.bindingadapters.BindingAdapters.setVisible(this.loader, viewModelLoadingStatusLOADING);
            app.bindingadapters.BindingAdapters.setVisible(this.recyclerView, viewModelLoadingStatusSUCCESS);
        }
    }

    @Override
    public final void onCallbackClick(int sourceId, android.view.View view) {
        // The sourceId is ignored because this binding creates only one listener, with id 1.
        tiktok.video.app.ui.report.ReportViewModel viewModel = this.viewModel;
        // A click with no view model set does nothing.
        boolean viewModelNotNull = (viewModel) != (null);
        if (viewModelNotNull) {
            // retry loading the reasons for the current report type
            viewModel.fetchReportReasons(viewModel.getReportType());
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 52 is the view model's variable id, the one setViewModel announces.
        if (variableId == 52) {
            setViewModel((tiktok.video.app.ui.report.ReportViewModel) variable);
            return true;
        }
        return false;
    }
}
