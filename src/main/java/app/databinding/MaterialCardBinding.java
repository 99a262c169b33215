package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Card item fields; the MaterialCardView argument is not stored.
 */
public abstract class MaterialCardBinding extends ViewDataBinding {
    public static final int ZERO;
    public final ConstraintLayout constraintLayout;
    public final ShapeableImageView image;
    public final TextView name;

    static {
        ZERO = 0;
    }

    /**
     * The view is reached only through its own binding root, not through a field here.
     */
    public MaterialCardBinding(Object obj, View view, int i, ConstraintLayout constraintLayout, MaterialCardView materialCardView, ShapeableImageView shapeableImageView, TextView textView) {
        super(obj, view, i);
        this.constraintLayout = constraintLayout;
        this.image = shapeableImageView;
        this.name = textView;
    }
}
