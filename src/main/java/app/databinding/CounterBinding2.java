/*
 * Binds a counter row's icon and label from two nullable Integer resource ids, count and limit.
 * Each setter records a dirty bit and asks for a rebind. executeBindings later takes and clears
 * the bits under the lock and updates only the views whose inputs changed: count drives the label
 * text, and limit drives the icon loaded with Glide.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bumptech.glide.Glide;
import com.google.android.material.textview.MaterialTextView;

import kotlin.jvm.internal.Intrinsics;
import tiktok.video.app.R;

public class CounterBinding2 extends CounterBinding {
    /**
     * Bits: 1 count, 2 limit, 4 everything; the constructor's invalidateAll replaces the initial
     * all-ones value with 4.
     */
    public long dirtyFlags = -1L;

    public CounterBinding2(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, null));
    }

    private CounterBinding2(DataBindingComponent bindingComponent, View view, Object[] m) {
        super(bindingComponent, view, 0, (ImageView) m[1], (MaterialTextView) m[2]);
        this.icon.setTag(null);
        this.label.setTag(null);
        ((LinearLayout) m[0]).setTag(null);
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
        Integer num = this.count;
        Integer num2 = this.limit;
        int i = 0;
        // 5 means count or everything. Example: after only setCount the bits are 1, so this is
        // nonzero while the limit mask 6 gives 0 and the icon is left alone.
        long j1 = 5L & j;
        // both values are resource ids: a string for the label, a drawable for the icon
        int i2 = j1 != 0L && num != null ? num.intValue() : 0;
        long j2 = j & 6L;
        if (j2 != 0L && num2 != null) {
            i = num2;
        }
        if (j2 != 0L) {
            ImageView view = this.icon;
            Intrinsics.checkNotNullParameter(view, "<this>");
            // A null limit leaves i at 0, which is still passed to Glide.
            Glide.with(view.getContext()).load(i).into(view);
        }
        if (j1 != 0L) {
            TextView textView = this.label;
            Intrinsics.checkNotNullParameter(textView, "<this>");
            // setText with an int treats it as a string resource id; a null count clears the label.
            if (i2 != 0) {
                textView.setText(i2);
            } else {
                textView.setText(null);
            }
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
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 43 and 15 are the ids the setters below notify for count and limit; any other id is
        // rejected with false.
        if (43 == variableId) {
            setCount((Integer) variable);
        } else if (15 == variableId) {
            setLimit((Integer) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // Neither variable is observable, so no field change ever needs a rebind.
        return false;
    }

    @Override
    public void setCount(Integer d) {
        this.count = d;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(43);
        requestRebind();
    }

    @Override
    public void setLimit(Integer d) {
        this.limit = d;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(15);
        requestRebind();
    }
}
