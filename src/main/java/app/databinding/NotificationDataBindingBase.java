/*
 * Abstract binding for an expanded notification item. It keeps the avatar and three text views,
 * stores the bound NotificationData for subclasses, and inflates the item_notification_expanded
 * layout with the default binding component.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import tiktok.video.app.ui.notification.model.NotificationData;

public abstract class NotificationDataBindingBase extends ViewDataBinding {

    public final ShapeableImageView avatarImage;

    public final TextView bodyText;

    public final TextView timeText;

    public final TextView titleText;

    /**
     * Written by the subclass's setNotification and returned as is by getNotification; it is null
     * before the first set.
     */
    protected NotificationData notification;

    public static final int NO_VALUE = 0;

    public abstract void setNotification(NotificationData notification);

    public NotificationData getNotification() {
        return notification;
    }

    public static NotificationDataBindingBase inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, tiktok.video.app.R.layout.item_notification_expanded, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * The views arrive in a fixed order: avatar, body, time, title.
     */
    public NotificationDataBindingBase(Object bindingComponent, View view, int i, ShapeableImageView shapeableImageView, TextView textView, TextView textView2, TextView textView3) {
        super(bindingComponent, view, i);
        this.avatarImage = shapeableImageView;
        this.bodyText = textView;
        this.timeText = textView2;
        this.titleText = textView3;
    }
}
