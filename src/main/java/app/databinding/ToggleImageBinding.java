package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import bindingadapters.ViewBindingAdapters;

public class ToggleImageBinding extends ToggleButtonsBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(2131363184, 3);
        sViewsWithIds.put(2131361982, 4);
    }

    public final FrameLayout container;
    public long mDirtyFlags = -1L;

    public ToggleImageBinding(androidx.databinding.e_2 bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.m(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ToggleImageBinding(androidx.databinding.e_2 bindingComponent, View root, Object[] bindings) {
        // The 2 gives two observed slots: 0 for mode and 1 for enabled.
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
        j();
    }

    @Override
    public boolean h() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void j() {
        synchronized (this) {
            // Bit 4 is the first-bind bit. Because it lies outside masks 5 and 6, on its own it
            // still triggers both updates through bit 4 in mask 5 (4|1) and in mask 6 (4|2).
            mDirtyFlags = 4L;
        }
        q();
    }

    @Override
    public boolean n(int localFieldId,
                     Object object,
                     int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeMode((xh.b0_2<?>) object
                        , fieldId);
            case 1:
                return onChangeEnabled((xh.b0_2<?>) object
                        , fieldId);
        }
        return false;
    }

    private boolean onChangeMode(xh.b0_2<?> mode
            , int fieldId) {
        // Only field 0, a change of the held value, marks the mode as dirty.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeEnabled(xh.b0_2<?> enabled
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
    public void setMode(xh.b0_2<Integer> mode) {
        // Registers the observable in slot 0 before storing it, so its value changes are delivered
        // to n().
        androidx.databinding.l_2.a(this, 0, mode);
        this.mode = mode;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(40);
        q();
    }

    @Override
    public void setEnabled(xh.b0_2<Boolean> enabled) {
        androidx.databinding.l_2.a(this, 1, enabled);
        this.enabled = enabled;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(26);
        q();
    }

    @Override
    public void c() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        xh.b0_2<Integer> mode = this.mode;
        xh.b0_2<Boolean> enabled = this.enabled;
        boolean modeSet = false;
        Boolean enabledRef = null;
        Drawable drawable = null;
        if ((dirtyFlags & 5L) != 0L) {
            Integer modeValue;
            if (mode != null) {
                modeValue = mode.getValue();
            } else {
                modeValue = null;
            }
            // A null holder or a null value counts as 0, so the next button shows only for a
            // nonzero mode.
            if ((modeValue == null ? 0 : modeValue.intValue()) != 0) {
                modeSet = true;
            }
        }
        long enabledChanged = dirtyFlags & 6L;
        if (enabledChanged != 0L) {
            // A null holder gives a null Boolean, which unboxes as false and selects the second
            // drawable.
            boolean enabledUnBox = ViewDataBinding.t(enabled != null ? enabled.getValue() : enabledRef);
            if (enabledChanged != 0L) {
                // Bits 16 and 8 only record which branch was taken; nothing later in this pass
                // reads them.
                dirtyFlags |= enabledUnBox ? 16L : 8L;
            }
            drawable = g.a_2.b(this.thumbnail.getContext(), enabledUnBox ? 2131231319 : 2131231320);
        }
        if ((dirtyFlags & 5L) != 0L) {
            // Mask 5 is a mode change or the first bind.
            ViewBindingAdapters.setVisible(this.nextButton, modeSet);
        }
        if ((dirtyFlags & 6L) != 0L) {
            // Mask 6 is an enabled change or the first bind.
            this.thumbnail.setImageDrawable(drawable);
        }
    }

}
