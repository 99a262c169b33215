package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding base holding two image views and no bound data.
 */
public abstract class ImagePairBinding extends ViewDataBinding {
    public static final int NO_ID = 0;

    public final ImageView firstImageView;

    public final ImageView secondImageView;

    /**
     * Both image views are stored as given, in argument order.
     */
    public ImagePairBinding(Object bindingComponent, View view, int localFieldCount, ImageView firstImageView, ImageView secondImageView) {
        super(bindingComponent, view, localFieldCount);
        this.firstImageView = firstImageView;
        this.secondImageView = secondImageView;
    }
}
