/*
 * Abstract data binding for a user badge item. It holds the Badge model and final references to
 * the item's icon, label, caption and container views. A concrete subclass passes those views to
 * the constructor and implements setBadge to push a badge into them.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import tiktok.video.app.ui.userbadge.model.Badge;

public abstract class BadgeBinding extends ViewDataBinding {
    public static final int LAYOUT_ID = 0;
    public Badge badge;
    public final AppCompatImageView icon;
    public final MaterialTextView label;
    public final MaterialTextView caption;
    public final ConstraintLayout container;

    public BadgeBinding(Object component, View root, int localFieldCount, AppCompatImageView icon, 
                       MaterialTextView label, MaterialTextView title, ConstraintLayout layout, AppCompatImageView iconView) {
        super(component, root, localFieldCount);
        this.icon = icon;
        this.label = label;
        this.caption = title;
        // The argument named title is kept as caption, and layout as container.
        this.container = layout;
    }

    public abstract void setBadge(Badge badge);

    public static BadgeBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // Inflates item_user_badge under parent, attached only when attachToParent is true, and
        // wraps the view directly in UserBadgeItemBinding with a null component, instead of going
        // through inflateInternal as the other bindings here do.
        return new UserBadgeItemBinding(null, inflater.inflate(tiktok.video.app.R.layout.item_user_badge, parent, attachToParent));
    }
}
