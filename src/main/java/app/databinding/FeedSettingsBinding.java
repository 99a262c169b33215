/*
 * Binds a settings screen's root container and treats local field 0 as a FeedSettingsViewModel. A
 * property change reported with field id 0 sets bit 0x1 in dirtyFlags, and invalidateAll sets bit
 * 0x2. executeBindings takes a copy of the flags and clears them under the lock, then calls
 * ViewBindingAdapters.applyInsets on the container when bit 0x2 is present. setVariable accepts no
 * variable, so the view model cannot be set through it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import tiktok.video.app.R;
import tiktok.video.app.ui.feed.FeedSettingsViewModel;
import viewadapters.ViewBindingAdapters;

public class FeedSettingsBinding extends PostListBinding {
    /**
     * Gives the five child views slots 1 to 5; slot 0 is the root container, which is why
     * mapBindings is asked for 6 slots.
     */
    public static final SparseIntArray viewIdMap;

    static {
        (viewIdMap = new SparseIntArray()).put(R.id.topView, 1);
        FeedSettingsBinding.viewIdMap.put(R.id.closeBtn, 2);
        FeedSettingsBinding.viewIdMap.put(R.id.titleText, 3);
        FeedSettingsBinding.viewIdMap.put(R.id.separatorTop, 4);
        FeedSettingsBinding.viewIdMap.put(R.id.saveBtn, 5);
    }

    public long dirtyFlags = -1L;

    @Override
    public boolean onFieldChange(final int localFieldId, @Nullable final Object object, final int fieldId) {
        // Only local field 0 is watched; for any other id this returns false, and the library
        // schedules no rebind.
        switch (localFieldId) {
            case 0: {
                return onChangeViewModel((FeedSettingsViewModel) object, fieldId);
            }
            default: {
                return false;
            }
        }
    }

    /**
     * Field id 0 sets bit 0x1 and returns true so that the library schedules a rebind; every other
     * field id is ignored.
     */
    private boolean onChangeViewModel(@Nullable final FeedSettingsViewModel viewModel, final int fieldId) {

        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public FeedSettingsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, viewIdMap));
    }

    private FeedSettingsBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 1,
                (ImageView) bindings[2],
                (MaterialButton) bindings[5],
                (ConstraintLayout) bindings[0],
                (RecyclerView) bindings[4],
                (TextView) bindings[3],
                (TextView) bindings[1]);


        this.container.setTag((Object) null);
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copies and clears the flags inside the lock, so a change that arrives during the
            // binding pass sets a fresh bit for the next pass instead of being wiped out.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        if ((dirtyFlags & 2L) != 0L) {
            ViewBindingAdapters.applyInsets(this.container, false, false, false, false, false, false, false, false,
                    false, false, true, false, true, false, false, false, false);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    // The layout's viewModel variable has no setter here: nothing is bound from it.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
