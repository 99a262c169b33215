/*
 * Binds the feed settings sheet, whose only bound effect is window insets on the main content.
 * mapBindings fills six slots, the root in slot 0 and five views found by id in slots 1 to 5,
 * which the constructor passes to RecyclerLayoutBinding. invalidateAll then marks everything
 * dirty, so the first executeBindings applies the insets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import app.bindingadapters.BindingAdapters;
import tiktok.video.app.R;
import tiktok.video.app.ui.feed.FeedSettingsViewModel;

public class FeedSettingsBinding2 extends RecyclerLayoutBinding {
    /**
     * Maps each view id to its slot in the array that mapBindings returns.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Bits: 1 view model changed, 2 everything; only bit 2 has an effect in executeBindings.
     */
    public long dirtyFlags = -1L;

    static {
        viewIdMap.put(2131361986, 1);
        viewIdMap.put(2131363172, 2);
        viewIdMap.put(2131363060, 3);
        viewIdMap.put(2131362833, 4);
        viewIdMap.put(2131361987, 5);
    }

    public FeedSettingsBinding2(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, viewIdMap));
    }

    private FeedSettingsBinding2(DataBindingComponent bindingComponent, View view, Object[] m) {
        super(bindingComponent, view, 1, (ImageView) m[1], (MaterialButton) m[5], (ConstraintLayout) m[0], (RecyclerView) m[4], (TextView) m[3], (TextView) m[2]);
        this.mainContent.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Insets are applied only on a full invalidation; a view-model change alone (bit 1) leaves
        // them as they are.
        if ((j & 2L) != 0L) {
            BindingAdapters.applyInsets(this.mainContent, false, false, false, false, false, false, false, false, false, false, true, false, true, false, false, false, false);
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
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        boolean z = false;
        if (i != 0) {
            return false;
        }
        FeedSettingsViewModel feedSettingsViewModel = (FeedSettingsViewModel) obj;
        // Field id 0 means the whole observed view model changed; other field ids are ignored and
        // return false.
        if (i2 == 0) {
            synchronized (this) {
                z = true;
                this.dirtyFlags |= 1L;
            }
        }
        return z;
    }

    // The layout's viewModel variable has no setter here: nothing is bound from it.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
