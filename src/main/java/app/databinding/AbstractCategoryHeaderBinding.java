package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for a category header: the root layout, an image and a title view, with no
 * variables.
 */
public abstract class AbstractCategoryHeaderBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final TextView titleText;
    public final com.google.android.material.imageview.ShapeableImageView imageView;
    public final ConstraintLayout rootLayout;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * The text parameter is stored as titleText.
     */
    public AbstractCategoryHeaderBinding(Object _bindingComponent, View _root
        , int _localFieldCount, ConstraintLayout rootLayout
        , com.google.android.material.imageview.ShapeableImageView imageView, TextView text) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.titleText = text;
    }
}
