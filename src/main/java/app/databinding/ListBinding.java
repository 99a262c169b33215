/*
 * Abstract data binding for a layout with a ConstraintLayout root and a RecyclerView, keeping both
 * views for the concrete subclass's caller.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListBinding extends ViewDataBinding {
    public static final int LAYOUT_ID = 0;
    public final ConstraintLayout root;
    public final RecyclerView recyclerView;

    public ListBinding(Object component, View root, int localFieldCount, ConstraintLayout layout, RecyclerView recycler, TextView view) {
        super(component, root, localFieldCount);
        this.root = layout;
        this.recyclerView = recycler;
    }

    /**
     * inflateInternal inflates the layout resource with the default component and returns the
     * binding the library creates for it, attached to root only when attachToRoot is true.
     */
    public static ListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, 2131558480, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
