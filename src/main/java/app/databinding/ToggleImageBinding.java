/*
 * Binds a thumbnail and a next button to two StateFlow variables: mode decides whether the next
 * button is visible, and enabled picks one of two thumbnail drawables. setMode and setEnabled
 * register their flow in observable slots 0 and 1, so each new value comes back through
 * onFieldChange. That sets dirty bit 1 or 2 and schedules executeBindings; bit 4 marks a full
 * invalidation that refreshes both. The pass reads a flow's current value only when its bits are
 * dirty.
 */
package app.databinding;

import androidx.databinding.ViewDataBindingKtx;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import viewadapters.ViewBindingAdapters;

public class ToggleImageBinding extends ToggleButtonsBinding {

    /**
     * Maps view ids to slots 3 and 4 of the bindings array; slots 0 to 2 hold the container and
     * the two tagged views whose tags are cleared below.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(2131363184, 3);
        sViewsWithIds.put(2131361982, 4);
    }

    public final FrameLayout container;
    public long mDirtyFlags = -1L;

    public ToggleImageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ToggleImageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 for mode and 1 for enabled.
        super(bindingComponent, root, 2
                , (ImageButton) bindings[4]
                , (ImageButton) bindings[2]
                , (ImageView) bindings[1]
                , (MaterialTextView) bindings[3]
        );
        this.nextButton.setTag(null);
        this.thumbnail.setTag(null);
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        // register this binding on its root view
        root.setTag(2131362219, this);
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
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, Object variable) {
        // 40 and 26 are the variable ids that setMode and setEnabled announce; any other id
        // returns false.
        if (40 == variableId) {
            setMode((kotlinx.coroutines.flow.StateFlow<Integer>) variable);
        } else if (26 == variableId) {
            setEnabled((kotlinx.coroutines.flow.StateFlow<Boolean>) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId,
                     Object object,
                     int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeMode((kotlinx.coroutines.flow.StateFlow<?>) object
                        , fieldId);
            case 1:
                return onChangeEnabled((kotlinx.coroutines.flow.StateFlow<?>) object
                        , fieldId);
        }
        return false;
    }

    private boolean onChangeMode(kotlinx.coroutines.flow.StateFlow<?> mode
            , int fieldId) {
        // A new value from the mode flow arrives with field id 0 and sets bit 1.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeEnabled(kotlinx.coroutines.flow.StateFlow<?> enabled
            , int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setMode(kotlinx.coroutines.flow.StateFlow<Integer> mode) {
        // Registering slot 0 for the new flow stops observation of any earlier flow in that slot.
        ViewDataBindingKtx.updateStateFlowRegistration(this, 0, mode);
        this.mMode = mode;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(40);
        requestRebind();
    }

    @Override
    public void setEnabled(kotlinx.coroutines.flow.StateFlow<Boolean> enabled) {
        ViewDataBindingKtx.updateStateFlowRegistration(this, 1, enabled);
        this.mEnabled = enabled;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(26);
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so values that arrive during the pass
            // schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        kotlinx.coroutines.flow.StateFlow<Integer> mode = this.mMode;
        kotlinx.coroutines.flow.StateFlow<Boolean> enabled = this.mEnabled;
        boolean modeSet = false;
        Boolean enabledRef = null;
        Drawable drawable = null;
        // Mask 5 is bit 1 or bit 4: the mode flow changed or everything was invalidated.
        if ((dirtyFlags & 5L) != 0L) {
            Integer modeValue;
            if (mode != null) {
                modeValue = mode.getValue();
            } else {
                modeValue = null;
            }
            // A null flow or a null value counts as 0. For example, a mode value of 2 makes
            // modeSet true and shows the next button, while 0 or null hides it.
            if ((modeValue == null ? 0 : modeValue.intValue()) != 0) {
                modeSet = true;
            }
        }
        // Mask 6 is bit 2 or bit 4: the enabled flow changed or everything was invalidated.
        long enabledChanged = dirtyFlags & 6L;
        if (enabledChanged != 0L) {
            // enabledRef is always null, so a missing flow unboxes to false. A flow holding true
            // selects the first drawable id below; anything else selects the second.
            boolean enabledUnBox = ViewDataBinding.safeUnbox(enabled != null ? enabled.getValue() : enabledRef);
            if (enabledChanged != 0L) {
                dirtyFlags |= enabledUnBox ? 16L : 8L;
            }
            // The drawable is loaded through the thumbnail's context, so that view's theme applies
            // when it is resolved.
            drawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.thumbnail.getContext(), enabledUnBox ? 2131231319 : 2131231320);
        }
        if ((dirtyFlags & 5L) != 0L) {
            ViewBindingAdapters.setVisible(this.nextButton, modeSet);
        }
        if ((dirtyFlags & 6L) != 0L) {
            // The drawable is only assigned when bit 2 or bit 4 is set, and this line runs only
            // then, so a mode-only change leaves the thumbnail untouched.
            this.thumbnail.setImageDrawable(drawable);
        }
    }

}
