/*
 * Binds a ReportAProblemViewModel to a problem report form in both directions. The model's contact
 * and description strings are written into two EditTexts, and two inverse listeners copy the
 * user's edits back and announce the change. setViewModel registers the model as observed field 0,
 * so its property notifications reach onFieldChange. onFieldChange turns property ids into dirty
 * bits: 1 for a new model or for all properties, 2 for the contact (14), 4 for the description
 * (19) and 8 for the loading status (50); bit 16 belongs to invalidateAll. executeBindings then
 * updates only the views whose mask matches the set bits.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

import app.bindingadapters.BindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import tiktok.video.app.R;
import tiktok.video.app.data.core.Status;
import tiktok.video.app.ui.settings.reportproblem.ReportAProblemViewModel;
import viewadapters.ViewBindingAdapters;

public class ReportAProblemBinding extends ReportProblemBinding {

    /**
     * Untagged ids fill slots 4 to 23. Slots 0 to 3 are the tagged root, the two inputs and the
     * loading layout.
     */
    public static final SparseIntArray sViewsWithIds;

    // Pushes the edited contact text back into the view model.
    public InverseBindingListener contactTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String contact = TextViewBindingAdapter.getTextString(ReportAProblemBinding.this.emailInput);
            ReportAProblemViewModel viewModel = ReportAProblemBinding.this.viewModel;
            // With a null view model the edit is dropped, because there is nowhere to store it.
            boolean hasViewModel = true;
            if (viewModel == null) {
                hasViewModel = false;
            }
            if (hasViewModel) {
                viewModel.contactInfo = contact;
                // Property 14 comes back through onFieldChange as bit 2, so the next pass rewrites
                // only emailInput, from the stored value.
                viewModel.notifyChange(14);
            }
        }
    };

    // Pushes the edited description text back into the view model.
    public InverseBindingListener descriptionTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String description = TextViewBindingAdapter.getTextString(ReportAProblemBinding.this.descriptionInput);
            ReportAProblemViewModel viewModel = ReportAProblemBinding.this.viewModel;
            boolean hasViewModel = true;
            if (viewModel == null) {
                hasViewModel = false;
            }
            if (hasViewModel) {
                viewModel.description = description;
                // Property 19 maps to bit 4, so the next pass refreshes only descriptionInput.
                viewModel.notifyChange(19);
            }
        }
    };

    // Bit set of the bindings that still have to be applied.
    public long mDirtyFlags = -1;

    public final ConstraintLayout rowLayout;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.shopLayout, 4);
        sparseIntArray.put(R.id.avatarView, 5);
        sparseIntArray.put(R.id.textShopName, 6);
        sparseIntArray.put(R.id.textShopAdress, 7);
        sparseIntArray.put(R.id.dividerLayout1, 8);
        sparseIntArray.put(R.id.dividerLayout2, 9);
        sparseIntArray.put(R.id.petImage, 10);
        sparseIntArray.put(R.id.videoLayout, 11);
        sparseIntArray.put(R.id.videoView, 12);
        sparseIntArray.put(R.id.textAdd, 13);
        sparseIntArray.put(R.id.addCircleImage, 14);
        sparseIntArray.put(R.id.layoutAdd, 15);
        sparseIntArray.put(R.id.layoutCorporates, 16);
        sparseIntArray.put(R.id.spinner, 17);
        sparseIntArray.put(R.id.textProblem, 18);
        sparseIntArray.put(R.id.textProblemNo, 19);
        sparseIntArray.put(R.id.textProblems, 20);
        sparseIntArray.put(R.id.listProblems, 21);
        sparseIntArray.put(R.id.textStar, 22);
        sparseIntArray.put(R.id.textStarNo, 23);
    }

    public ReportAProblemBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 24, null, sViewsWithIds));
    }

    private ReportAProblemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 1 is the observable field count, for the single view model registration.
        super(bindingComponent, view, 1, (ImageView) bindings[5], (MaterialButton) bindings[20], (ConstraintLayout) bindings[16], (ConstraintLayout) bindings[3], (EditText) bindings[1], (EditText) bindings[2], (EditText) bindings[12], (FrameLayout) bindings[14], (ImageView) bindings[10], (ImageView) bindings[17], (View) bindings[8], (View) bindings[9], (LottieAnimationView) bindings[22], (RecyclerView) bindings[19], (Spinner) bindings[15], (TextView) bindings[6], (View) bindings[4], (TextView) bindings[18], (TextView) bindings[23], (TextView) bindings[13], (TextView) bindings[7], (TextView) bindings[21], (TextView) bindings[11]);
        this.formLayout.setTag(null);
        this.emailInput.setTag(null);
        this.descriptionInput.setTag(null);
        this.rowLayout = (ConstraintLayout) bindings[0];
        this.rowLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 16 is part of every mask (19, 21, 25 and 31), so it refreshes all views. It is
            // also the only bit that installs the text watchers and the insets.
            this.mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        String description;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ReportAProblemViewModel viewModel = this.viewModel;
        boolean loading = false;
        String contact = null;
        // Mask 31 covers every bit. With none set, contact, description and loading keep their
        // empty defaults and no view is written below.
        if ((31 & dirtyFlags) != 0) {
            if ((dirtyFlags & 19) == 0 || viewModel == null) {
                contact = null;
            } else {
                contact = viewModel.contactInfo;
            }
            if ((25 & dirtyFlags) != 0) {
                // Example: a loadingStatus of Status.LOADING makes loading true and shows
                // formLayout; any other status, or a null model, hides it.
                if ((viewModel != null ? viewModel.loadingStatus : null) == Status.LOADING) {
                    loading = true;
                }
            }
            if ((dirtyFlags & 21) == 0 || viewModel == null) {
                description = null;
            } else {
                description = viewModel.description;
            }
        } else {
            description = null;
        }
        if ((25 & dirtyFlags) != 0) {
            ViewBindingAdapters.setVisible(this.formLayout, loading);
        }
        if ((19 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.emailInput, contact);
        }
        if ((16 & dirtyFlags) != 0) {
            // The watchers and insets depend on no model value, so they are set only when bit 16
            // is on.
            TextViewBindingAdapter.setTextWatcher(this.emailInput, null, null, null, this.contactTextListener);
            TextViewBindingAdapter.setTextWatcher(this.descriptionInput, null, null, null, this.descriptionTextListener);
            BindingAdapters.applyInsets(this.rowLayout, false, false, false, false, false, false, false, false, false, false, true, false, true, false, false, false, false);
        }
        if ((dirtyFlags & 21) != 0) {
            TextViewBindingAdapter.setText(this.descriptionInput, description);
        }
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // Only field 0, the view model, is registered; any other field id is ignored.
        if (i != 0) {
            return false;
        }
        ReportAProblemViewModel viewModel = (ReportAProblemViewModel) obj;
        boolean changed = true;
        // Property 0 sets bit 1, the same bit as a new model, so every view that depends on the
        // model refreshes.
        if (i2 == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
        } else if (i2 == 14) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
        } else if (i2 == 19) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
        } else if (i2 != 50) {
            changed = false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
        }
        return changed;
    }

    @Override
    public void setViewModel(ReportAProblemViewModel viewModel) {
        // Registration comes before the assignment, so observation moves from the old model to the
        // new one before the dirty bit is set.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // 52 is the variable id that setVariable accepts.
        notifyPropertyChanged(52);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (52 != variableId) {
            return false;
        }
        setViewModel((ReportAProblemViewModel) variable);
        return true;
    }
}
