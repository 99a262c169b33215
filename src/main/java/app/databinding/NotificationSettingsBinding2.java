/*
 * Binds a notification settings screen to a NotificationSettingsViewModel: a loader shows while
 * its loading status is LOADING, and an error view with a retry action shows when it is ERROR.
 * setViewModel registers the model in observable slot 0, so its property changes come back through
 * onFieldChange and set dirty bits. Bit 1 means a new model or a change to all its properties, bit
 * 2 a change to field 50, and bit 4 a full invalidation. executeBindings reads getLoadingStatus
 * when any of these bits is set and toggles the two views. A retry click asks the model for the
 * settings again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import viewadapters.ViewBindingAdapters;
import callback.ClickListener;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;

import tiktok.video.app.data.core.Status;
import tiktok.video.app.ui.settings.notification.NotificationSettingsViewModel;
import tiktok.video.app.util.view.ErrorView;
import tiktok.video.app.util.view.Loader;
import app.ui.feed.BaseStatusViewModel;

public class NotificationSettingsBinding2 extends NotificationSettingsBinding implements ClickListener.ClickCallback {

    /**
     * Maps view ids to slots 3 to 22 of the bindings array; slots 0 to 2 hold the tagged root,
     * loader and error view.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(2131363009, 3);
        sViewsWithIds.put(2131361934, 4);
        sViewsWithIds.put(2131363004, 5);
        sViewsWithIds.put(2131362445, 6);
        sViewsWithIds.put(2131361911, 7);
        sViewsWithIds.put(2131362249, 8);
        sViewsWithIds.put(2131362587, 9);
        sViewsWithIds.put(2131362259, 10);
        sViewsWithIds.put(2131362179, 11);
        sViewsWithIds.put(2131362253, 12);
        sViewsWithIds.put(2131362653, 13);
        sViewsWithIds.put(2131362260, 14);
        sViewsWithIds.put(2131362442, 15);
        sViewsWithIds.put(2131362410, 16);
        sViewsWithIds.put(2131362257, 17);
        sViewsWithIds.put(2131362182, 18);
        sViewsWithIds.put(2131362254, 19);
        sViewsWithIds.put(2131362227, 20);
        sViewsWithIds.put(2131362255, 21);
        sViewsWithIds.put(2131361913, 22);
    }

    public final View.OnClickListener retryListener;
    public final Loader loader;
    public final ErrorView errorView;
    public final ConstraintLayout rootLayout;
    public long mDirtyFlags = -1L;

    public NotificationSettingsBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 23 slots: the three tagged views plus the twenty views listed in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, null, sViewsWithIds));
    }

    private NotificationSettingsBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, for the view model. The superclass receives the twenty views with
        // ids in its own parameter order, which does not follow slot order.
        super(bindingComponent, root, 1
                , (SwitchMaterial) bindings[7]
                , (View) bindings[22]
                , (ImageView) bindings[4]
                , (SwitchMaterial) bindings[11]
                , (SwitchMaterial) bindings[18]
                , (MaterialTextView) bindings[20]
                , (View) bindings[8]
                , (View) bindings[12]
                , (View) bindings[19]
                , (View) bindings[21]
                , (View) bindings[17]
                , (View) bindings[10]
                , (View) bindings[14]
                , (SwitchMaterial) bindings[16]
                , (SwitchMaterial) bindings[15]
                , (MaterialTextView) bindings[6]
                , (SwitchMaterial) bindings[9]
                , (SwitchMaterial) bindings[13]
                , (TextView) bindings[5]
                , (View) bindings[3]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Each tag is cleared once mapBindings has used it to locate the view.
        this.rootLayout.setTag(null);
        this.loader = (Loader) bindings[1];
        this.loader.setTag(null);
        this.errorView = (ErrorView) bindings[2];
        this.errorView.setTag(null);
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
            // 4 is the full-invalidation bit. It also falls inside the 7 mask in executeBindings,
            // so the status is read as well.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId,
                     Object object,
                     int fieldId) {
        // Slot 0 is the view model, registered through updateRegistration(0, ...) in setViewModel.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((NotificationSettingsViewModel) object
                        , fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(NotificationSettingsViewModel viewModel
            , int fieldId) {
        // Field id 0 means any property of the model may have changed, so it is treated like a new
        // model and sets bit 1.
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
    public void setViewModel(NotificationSettingsViewModel viewModel) {
        // Registering slot 0 for the new model drops the listener on any earlier model, so changes
        // on the old one no longer reach this binding.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        // Tells observers of this binding that variable 52 changed, before the rebind runs.
        notifyPropertyChanged(52);
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are copied and cleared under the lock. Changes arriving during the pass then
            // set fresh bits and schedule another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        BaseStatusViewModel viewModel = this.mViewModel;
        Status status = null;
        boolean loading = false;
        boolean error = false;
        if ((dirtyFlags & 7L) != 0L) {
            // With no model the status stays null, so loading and error are both false and both
            // views are hidden.
            if (viewModel != null) {
                status = viewModel.getLoadingStatus();
            }
            loading = status == Status.LOADING;
            error = status == Status.ERROR;
        }
        if ((dirtyFlags & 4L) != 0L) {
            // The inset flags and the retry listener do not depend on the model. They are applied
            // only when bit 4 is set, which normally happens once after construction.
            dev.chrisbanes.insetter.dbx.InsetterBindingAdapter.applyInsetsFromBooleans(this.rootLayout, false,
                    false,
                    false,
                    false,
                    false,
                    false,
                    false,
                    false,
                    false,
                    false,
                    true,
                    false,
                    true,
                    false,
                    false,
                    false,
                    false);
            this.errorView.setRetryListener(this.retryListener);
        }
        if ((dirtyFlags & 7L) != 0L) {
            // For example, LOADING shows the loader and hides the error view, ERROR does the
            // reverse, and any other status, including null, hides both.
            ViewBindingAdapters.setVisible(this.loader, loading);
            ViewBindingAdapters.setVisible(this.errorView, error);
        }
    }

    @Override
    public final void onCallbackClick(int _internal_callbackid_throttle_click_listener_0,
                                      View _internal_callbackid_throttle_click_listener_1) {
        // localize variables for thread safety
        NotificationSettingsViewModel viewModel = this.mViewModel;
        // The model is read once into a local, so a concurrent setViewModel cannot null it between
        // the check and the call.
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);

        if (viewModelJavaLangObjectNull) {
            // Without a model the click does nothing; with one, the settings request is simply
            // issued again.
            viewModel.getNotificationSettings();
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 52 is the view model's variable id, the one setViewModel announces.
        if (variableId == 52) {
            // Casts without a check, so a value of another type throws a ClassCastException.
            setViewModel((NotificationSettingsViewModel) variable);
            return true;
        }
        return false;
    }
}
