/*
 * Maps the search results layout's views by id into the superclass fields and tracks pending work
 * in a bit mask. invalidateAll sets bit 2, and a whole-object change on local field 0 sets bit 1.
 * executeBindings clears the mask under the lock and writes no view, so hasPendingBindings reports
 * false after each pass until a new bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import tiktok.video.app.ui.search.SearchViewModel;
import tiktok.video.app.util.view.ErrorView;

public class SearchBinding extends SearchResultsBinding {

    /**
     * Maps view ids to slots 1 to 6 of the bindings array.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(2131362842, 1);
        sViewsWithIds.put(2131362758, 2);
        sViewsWithIds.put(2131362315, 3);
        sViewsWithIds.put(2131362606, 4);
        sViewsWithIds.put(2131362531, 5);
        sViewsWithIds.put(2131363118, 6);
    }

    public SearchBinding(DataBindingComponent dataBindingComponent, View view) {
        // Seven slots: slot 0 is the root FrameLayout, and the rest come from the id map.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 7, null, sViewsWithIds));
    }

    private SearchBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // The 1 reserves one observed local field, at id 0, which onFieldChange handles.
        super(dataBindingComponent, view, 1, (ErrorView) bindings[3], (FrameLayout) bindings[0], (ImageView) bindings[5], (LinearLayout) bindings[4], (ProgressBar) bindings[2], (RecyclerView) bindings[1], (TextView) bindings[6]);
        this.mDirtyFlags = -1;
        this.container.setTag(null);
        // Stores this binding on the root under a tag key, so it can be looked up from the view.
        view.setTag(2131362219, this);
        invalidateAll();
    }

    @Override  // app.databinding.SearchResultsBinding
    public void setViewModel(SearchViewModel model) {
    }

    @Override  // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            // Clearing the mask is the whole pass, which is enough to end the pending state.
            this.mDirtyFlags = 0;
        }
    }

    @Override  // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 2, then schedules a pass.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override  // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override  // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        boolean changed = false;
        // Only local field 0 is handled. Field id 0 sets bit 1 and returns true; any other id
        // returns false.
        if (localFieldId != 0) {
            return false;
        }
        SearchViewModel vm = (SearchViewModel) obj;
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
                changed = true;
            }
        }
        return changed;
    }
}
