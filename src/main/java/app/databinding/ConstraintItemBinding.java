/*
 * Abstract binding that holds a layout's ConstraintLayout root, ImageView and TextView as public
 * final fields. The fields are set once, right after the ViewDataBinding super call, and the
 * binding logic itself is left to subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ConstraintItemBinding extends ViewDataBinding {

    public final TextView textView;
    public final ImageView imageView;
    public final ConstraintLayout rootLayout;

    public ConstraintItemBinding(final Object bindingComponent, final View root, final int n, final ConstraintLayout rootLayout, final ImageView imageView, final TextView textView) {
        super(bindingComponent, root, n);
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.textView = textView;
    }
    public static final int LAYOUT_ID = 0;
}
