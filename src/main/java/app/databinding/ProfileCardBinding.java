/*
 * Abstract binding holding a card and two images, with no bindable variables. Its inflate wraps a
 * freshly inflated root in a CardItemBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import tiktok.video.app.R;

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

    /** The layout declares no variables. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /** Inflates item_draft_video (thumbnail, delete button) and binds it. */
    public static ProfileCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is inflated detached and attached by the explicit addView below only when
        // asked. parent must then be non-null, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.item_draft_video, parent, false);
        if (attachToParent) parent.addView(root);
        // The binding component is passed as null.
        return new CardItemBinding(null, root);
    }
}
