/*
 * Sets up a tab header layout that has no binding variables. The constructor maps the root, image
 * view and TabLayout by tag, and the barrier and ViewPager2 by id. The only binding work is
 * applying insets to the image view and the tab layout. invalidateAll is the only thing that
 * raises the single dirty bit, so insets are applied on each full rebind and at no other time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import app.bindingadapters.BindingAdapters;

public class TabsBinding3 extends TabsBinding2 {

    /**
     * Gives the barrier slot 3 and the ViewPager2 slot 4. Slots 0 to 2 come from view tags.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bit 1 is the only dirty bit and means rebind everything. The constructor replaces this start
     * value.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(2131361932, 3);
        sViewsWithIds.put(2131363242, 4);
    }

    public TabsBinding3(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private TabsBinding3(final DataBindingComponent bindingComponent, final View root, final Object[] mapBindings) {
        super(bindingComponent, root, 0, (Barrier)mapBindings[3], (ConstraintLayout)mapBindings[0], (ImageView)mapBindings[2], (TabLayout)mapBindings[1], (ViewPager2)mapBindings[4]);
        // Clearing the tags after mapping stops the framework from binding these views again
        // through their tags.
        this.root.setTag((Object)null);
        this.imageView.setTag((Object)null);
        this.tabLayout.setTag((Object)null);
        root.setTag(2131362219, (Object)this);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }

    @Override
    public void executeBindings() {
        final long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Both views get the same flag set, with only the eleventh flag raised.
        if ((mDirtyFlags & 0x1L) != 0x0L) {
            BindingAdapters.applyInsets(this.imageView, false, false, false, false, false, false, false, false, false, false, true, false, false, false, false, false, false);
            BindingAdapters.applyInsets(this.tabLayout, false, false, false, false, false, false, false, false, false, false, true, false, false, false, false, false, false);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return false;
    }
}
