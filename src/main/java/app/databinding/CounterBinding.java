/*
 * Abstract base for a binding that holds an icon view, a label view and two nullable Integer
 * values, count and limit, which subclasses set by implementing setCount and setLimit.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class CounterBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;
    public Integer count;
    public Integer limit;
    public final ImageView icon;
    public final MaterialTextView label;

    static {
        DEFAULT_VALUE = 0;
    }

    public CounterBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView icon, MaterialTextView label) {
        // localFieldCount tells the base class how many observed fields to track.
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.label = label;
    }
    public abstract void setCount(Integer count);

    public abstract void setLimit(Integer limit);

}
