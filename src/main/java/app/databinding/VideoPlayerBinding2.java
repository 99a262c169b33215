/*
 * Concrete binding for a video player layout: a PlayerView, two image views, a progress bar and a
 * button inside a ConstraintLayout. It has no variables and no observed fields. Its only bound
 * behaviour is applying window-inset flags to rootLayout, in the first binding pass after
 * construction or after any later invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.button.MaterialButton;

public class VideoPlayerBinding2 extends VideoPlayerBinding {

    /**
     * Maps view ids to slots 1 to 5 of the bindings array; slot 0 is the tagged root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(2131362776, 1);
        sViewsWithIds.put(2131362540, 2);
        sViewsWithIds.put(2131362536, 3);
        sViewsWithIds.put(2131361979, 4);
        sViewsWithIds.put(2131362752, 5);
    }

    public long mDirtyFlags = -1L;

    public VideoPlayerBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Six slots: the root and the five views named in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private VideoPlayerBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, since the layout has no variables. The views go to
        // VideoPlayerBinding in its own parameter order, not in slot order.
        super(bindingComponent, root, 0
                , (MaterialButton) bindings[4]
                , (ConstraintLayout) bindings[0]
                , (ImageView) bindings[3]
                , (ImageView) bindings[2]
                , (ProgressBar) bindings[5]
                , (PlayerView) bindings[1]
        );
        // The root is the only tagged view, so it is the only tag cleared here.
        this.rootLayout.setTag(null);
        // register this binding on its root view
        root.setTag(2131362219, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id is rejected, because the layout declares no variables.
        return false;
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
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId,
                     Object object,
                     int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Flags are copied and cleared under the lock, so an invalidation during the pass
            // schedules a new one.
            mDirtyFlags = 0L;
        }
        // Bit 1 is set only by invalidateAll, so insets are applied once per full invalidation and
        // never between them.
        if ((dirtyFlags & 1L) != 0L) {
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
                    false,
                    false,
                    true,
                    false,
                    false,
                    false,
                    false);
        }
    }

}
