/*
 * Binds a ReportViewModel to the report form, whose inputs, labels, button and group are only
 * located here, not bound. setViewModel registers the model in observable slot 0; onFieldChange
 * turns its notifications into dirty bit 0x1 for the whole object and 0x2 for the loading status,
 * and invalidateAll sets 0x4. executeBindings shows the loader only while loadingStatus is LOADING
 * and applies the form's insets only on a 0x4 pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import app.bindingadapters.BindingAdapters;
import tiktok.video.app.data.core.Status;
import tiktok.video.app.ui.report.ReportViewModel;
import tiktok.video.app.util.view.Loader;
import viewadapters.ViewBindingAdapters;

public class ReportFragmentBinding extends ReportBindingBase {

    public static final SparseIntArray sViewsWithIds;
    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Untagged views are mapped by id to slots 2 to 12; slots 0 and 1 are the tagged form
        // layout and loader.
        sparseIntArray.put(2131363009, 2);
        sViewsWithIds.put(2131362483, 3);
        sViewsWithIds.put(2131363172, 4);
        sViewsWithIds.put(2131362302, 5);
        sViewsWithIds.put(2131363071, 6);
        sViewsWithIds.put(2131362304, 7);
        sViewsWithIds.put(2131363130, 8);
        sViewsWithIds.put(2131362431, 9);
        sViewsWithIds.put(2131362299, 10);
        sViewsWithIds.put(2131363084, 11);
        sViewsWithIds.put(2131362023, 12);
    }
    public ReportFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // 13 slots, indices 0 to 12, each cast to the type the superclass constructor expects.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }
    private ReportFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, slot 0, for the view model registration.
        super(bindingComponent, root, 1
            , (MaterialButton) bindings[12]
            , (ConstraintLayout) bindings[0]
            , (EditText) bindings[10]
            , (EditText) bindings[5]
            , (EditText) bindings[7]
            , (Group) bindings[9]
            , (ImageView) bindings[3]
            , (Loader) bindings[1]
            , (View) bindings[2]
            , (MaterialTextView) bindings[6]
            , (MaterialTextView) bindings[11]
            , (MaterialTextView) bindings[8]
            , (TextView) bindings[4]
            );
        this.formLayout.setTag(null);
        this.loader.setTag(null);
        root.setTag(2131362219, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone falls inside every mask executeBindings tests, so the next pass does
                // both the inset setup and the loader update.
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
        // Only variable id 52 is accepted; other ids return false.
        if (52 == variableId) {
            setViewModel((ReportViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable ReportViewModel ViewModel) {
        // Ties the model to local field 0 so its change notifications reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.reportViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(52);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered field.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ReportViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(ReportViewModel ViewModel, int fieldId) {
        // field 0: the whole view model, field 50: its loading status
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true tells the base class to rebind; other field ids return false.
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
            // Snapshot and clear under the lock, so a notification during the pass sets a fresh
            // bit for the next pass.
            mDirtyFlags = 0;
        }
        boolean isLoading = false;
        ReportViewModel viewModel = this.reportViewModel;

        // read viewModel.loadingStatus == Status.LOADING
        if ((dirtyFlags & 0x7L) != 0
                && (viewModel != null ? viewModel.loadingStatus : null) == Status.LOADING) {
            // Example: status ERROR, any other non-LOADING status or a null model leave isLoading
            // false, so the loader is hidden.
            isLoading = true;
        }
        // Runs only on a full pass, not when the model or its status changes.
        if ((dirtyFlags & 0x4L) != 0) {

            BindingAdapters.applyInsets(this.formLayout, false, false, false, false, false, false, false, false, false, false, true, false, true, false, false, false, false);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            ViewBindingAdapters.setVisible(this.loader, isLoading);
        }
    }
    // dirty flags: 0x1 viewModel, 0x2 viewModel.loadingStatus, 0x4 rebind everything
    public long mDirtyFlags = 0xffffffffffffffffL;
}
