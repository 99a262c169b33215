/*
 * Holds a card layout's root ConstraintLayout, its ShapeableImageView and its name TextView.
 * inflate builds the layout with the default DataBindingComponent and returns its binding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class MaterialCardBinding extends ViewDataBinding {
    public static final int ZERO;
    public final ConstraintLayout constraintLayout;
    public final ShapeableImageView image;
    public final TextView name;

    /** The names the explore card item adapter and the generated binding use. */
    public final ConstraintLayout rootLayout;
    public final TextView tvName;

    static {
        ZERO = 0;
    }

    /**
     * rootLayout and constraintLayout point to the same view, as do tvName and name, so either
     * name reaches one object.
     */
    public MaterialCardBinding(Object obj, View view, int i, ConstraintLayout constraintLayout, MaterialCardView materialCardView, ShapeableImageView shapeableImageView, TextView textView) {
        super(obj, view, i);
        this.constraintLayout = constraintLayout;
        this.image = shapeableImageView;
        this.name = textView;
        this.rootLayout = constraintLayout;
        this.tvName = textView;
    }

    /**
     * attachToRoot decides whether the inflated view is added to root; if the layout's binding is
     * not of this type, the return cast fails.
     */
    public static MaterialCardBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, tiktok.video.app.R.layout.item_explore_portrait_content, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
