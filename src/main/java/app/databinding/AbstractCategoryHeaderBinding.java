/*
 * Holds the views of a header layout with a title, a shaped image and a constraint root, and
 * inflates that layout through the data binding library. Subclasses supply the bindings; this
 * class only stores the view references it receives from its constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractCategoryHeaderBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final TextView titleText;
    public final com.google.android.material.imageview.ShapeableImageView imageView;
    public final ConstraintLayout rootLayout;

    /** The title's name in the explore circle card's adapter. */
    public final TextView tvName;

    static {
        DEFAULT_VALUE = 0;
    }

    public AbstractCategoryHeaderBinding(Object _bindingComponent, View _root
        , int _localFieldCount, ConstraintLayout rootLayout
        , com.google.android.material.imageview.ShapeableImageView imageView, TextView text) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        // The same TextView is stored in both titleText and tvName, so either field reaches one
        // view.
        this.titleText = text;
        this.tvName = text;
    }

    public static AbstractCategoryHeaderBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, tiktok.video.app.R.layout.item_explore_circle_content, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
