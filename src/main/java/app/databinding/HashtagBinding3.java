/*
 * Binds a list screen's header, error view and loader, and takes no variables, so setVariable
 * refuses every id. Its dirty bits come from invalidateAll (bit 8) and from onFieldChange, which
 * maps view model events to bits 1 and 4 and StateFlow emissions to bit 2. executeBindings takes
 * the bits under the lock, runs one-time setup on bit 8, sets error and loader visibility, and
 * hides the header on any bit.
 */
package app.databinding;

import androidx.databinding.ViewDataBindingKtx;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import viewadapters.ViewBindingAdapters;
import app.bindingadapters.BindingAdapters;
import kotlinx.coroutines.flow.StateFlow;
import tiktok.video.app.data.core.Status;
import tiktok.video.app.ui.hashtag.HashtagViewModel;
import tiktok.video.app.util.view.ErrorView;
import tiktok.video.app.util.view.Loader;

public class HashtagBinding3 extends ListLoaderBinding {

    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;

    public HashtagBinding3(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 10, null, sViewsWithIds));
    }

    private HashtagBinding3(DataBindingComponent component, View root, Object[] bindings) {
        // The 2 is the count of observed local fields: the view model in slot 0 and the StateFlow
        // in slot 1.
        super(component, root, 2, (ConstraintLayout) bindings[0], (ErrorView) bindings[1], (ImageView) bindings[5],
                (ImageView) bindings[8], (LinearLayout) bindings[3], (Loader) bindings[2],
                (RecyclerView) bindings[7], (View) bindings[4], (TextView) bindings[9], (TextView) bindings[6]);
        // All bits are set during construction; invalidateAll below resets them to 8 and schedules
        // the first pass.
        dirtyFlags = -1L;
        rootLayout.setTag(null);
        errorView.setTag(null);
        headerLayout.setTag(null);
        loaderView.setTag(null);
        root.setTag(2131362219, this);
        invalidateAll();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        // Places the views with these ids into slots 4 to 9 of the bindings array, in line with
        // the constructor's casts.
        sViewsWithIds.put(2131363009, 4);
        sViewsWithIds.put(2131362483, 5);
        sViewsWithIds.put(2131363172, 6);
        sViewsWithIds.put(2131362832, 7);
        sViewsWithIds.put(2131362530, 8);
        sViewsWithIds.put(2131363118, 9);
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        long dirtyStatus = flags & 0xfL;
        boolean showError;
        boolean showLoader;
        if (dirtyStatus != 0L) {
            // Mask 0xd covers bits 1, 4 and 8, so a StateFlow emission alone (bit 2) leaves error
            // and loader visibility untouched.
            if ((flags & 0xdL) != 0L) {
                showError = Status.ERROR == null;
                if (Status.LOADING == null) {
                    showLoader = true;
                } else {
                    showLoader = false;
                }
            } else {
                showError = false;
                showLoader = false;
            }
            int isSuccess = Status.SUCCESS == null ? 1 : 0;
            if (dirtyStatus != 0L) {
                if (isSuccess != 0) {
                    // 0x20 and 0x10 are scratch bits of this pass and never go back into
                    // dirtyFlags; 0x20 leads to clearing the StateFlow registration in slot 1.
                    flags |= 0x20L;
                } else {
                    flags |= 0x10L;
                }
            }
        } else {
            showError = false;
            showLoader = false;
        }
        if ((0x20L & flags) != 0L) {
            // Passing null drops whatever flow is registered in slot 1, so its later emissions no
            // longer reach onFieldChange.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 1, null);
        }
        long dirtyAll = 0xfL & flags;
        // Flag 8 is set only by j(), so this block runs on the first binding pass.
        if ((8L & flags) != 0L) {
            BindingAdapters.applyInsets(rootLayout, false, false, false, false, false, false, false, false,
                    false, false, true, false, true, false, false, false, false);
            ErrorView errorView = this.errorView;
            // The retry text is a string resource, read through the error view's own resources.
            errorView.setRetryMessage(errorView.getResources().getString(2131952228));
            loaderView.setSize(80);
        }
        if ((flags & 0xdL) != 0L) {
            ViewBindingAdapters.setVisible(this.errorView, showError);
            ViewBindingAdapters.setVisible(loaderView, showLoader);
        }
        if (dirtyAll != 0L) {
            // The header is hidden on every pass that has any of the four low bits set.
            ViewBindingAdapters.setVisible(headerLayout, false);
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
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }

    /**
     * The layout declares no variables, so every id is refused.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * In slot 1 (StateFlow) only id 0 counts, and it sets bit 2. In slot 0 (view model) id 0 sets
     * bit 1 and id 24 sets bit 4. Any other id or slot returns false and leaves the flags as they
     * were.
     */
    @Override
    protected boolean onFieldChange(int i, Object obj, int j) {
        boolean flag = true;
        switch (i) {
            default:
                return false;
            case 1:
                StateFlow liveData = (StateFlow) obj;
                if (j == 0) {
                    synchronized (this) {
                        dirtyFlags = 2L | dirtyFlags;
                    }
                } else {
                    flag = false;
                }
                return flag;
            case 0:
                HashtagViewModel hashtagViewModel = (HashtagViewModel) obj;
                if (j == 0) {
                    synchronized (this) {
                        dirtyFlags = 1L | dirtyFlags;
                    }
                } else
                if (j == 24) {
                    synchronized (this) {
                        dirtyFlags = 4L | dirtyFlags;
                    }
                } else {
                    return false;
                }
                break;
        }
        return flag;
    }

}
