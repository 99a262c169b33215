package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

/**
 * Binding for the profile card. The ConstraintLayout argument is not kept as a field.
 */
public abstract class ProfileCardBinding extends ViewDataBinding {
    public static final int ID = 0;
    public final ImageView avatarImage;
    public final ImageView badgeImage;
    public final MaterialCardView card;

    public ProfileCardBinding(Object obj, View view, int i, ConstraintLayout constraintLayout, MaterialCardView materialCardView, ImageView imageView, ImageView imageView2) {
        super(obj, view, i);
        this.card = materialCardView;
        this.avatarImage = imageView;
        this.badgeImage = imageView2;
    }
}
