/*
 * Abstract binding that holds the two image views of an item layout, ivDelete and ivThumb, for a
 * subclass to construct.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ImagePairBinding extends ViewDataBinding {
    public static final int NO_ID = 0;

    public final ImageView ivDelete;

    public final ImageView ivThumb;

    /**
     * Only stores the views it is given; this class declares no bound variable.
     */
    public ImagePairBinding(Object bindingComponent, View view, int localFieldCount, ImageView ivDelete, ImageView ivThumb) {
        super(bindingComponent, view, localFieldCount);
        this.ivDelete = ivDelete;
        this.ivThumb = ivThumb;
    }

    /** Inflates item_report_attachment. */
    public static ImagePairBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component. The new view is added to root only when attachToRoot
        // is true.
        return ViewDataBinding.inflateInternal(inflater, 2131558541, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
