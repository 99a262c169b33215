/*
 * Base binding for a category item row: it keeps the root, icon and title views plus a category
 * slot, declares setCategory for subclasses to implement, and inflates the item layout with the
 * default binding component.
 */
package app.databinding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import tiktok.video.app.ui.feed.model.Category;

public abstract class AbstractCategoryItemBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public Category category;
    public final ConstraintLayout rootLayout;
    public final com.google.android.material.imageview.ShapeableImageView iconImage;
    public final TextView titleText;

    static {
        DEFAULT_VALUE = 0;
    }

    public AbstractCategoryItemBinding(Object _bindingComponent, View _root
        , int _localFieldCount, ConstraintLayout rootLayout
        , com.google.android.material.imageview.ShapeableImageView iconImage, TextView text) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.titleText = text;
    }

    /**
     * This class never assigns the category field itself; it only declares the setter that
     * implementations provide.
     */
    public abstract void setCategory(Category category);

    public static AbstractCategoryItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // attachToRoot is passed through unchanged: with true the inflated view is added to root,
        // with false root only supplies layout parameters.
        return ViewDataBinding.inflateInternal(inflater, 2131558551, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
