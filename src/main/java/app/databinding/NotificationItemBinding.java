/*
 * Declares the views of a collapsed notification row, bound to a NotificationData that a generated
 * subclass sets through setNotification; inflate builds the row from item_notification_collapsed
 * with the default binding component.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import tiktok.video.app.ui.notification.model.NotificationData;

public abstract class NotificationItemBinding extends ViewDataBinding {
    public static final int defaultId = 0;
    public final ShapeableImageView avatarImage;
    public final TextView titleText;

    protected NotificationData notification;
    public final TextView timeText;
    public final TextView messageText;

    public abstract void setNotification(NotificationData notificationData);

    /**
     * Returns the stored notification field, which is null until it is assigned.
     */
    public NotificationData getNotification() {
        return notification;
    }

    public static NotificationItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, tiktok.video.app.R.layout.item_notification_collapsed, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * The three text views arrive as message, time, title, which differs from the field
     * declaration order, so check this mapping before reordering arguments.
     */
    public NotificationItemBinding(Object obj, View view, int i, ShapeableImageView shapeableImageView, TextView textView, TextView textView2, TextView textView3) {
        super(obj, view, i);
        this.avatarImage = shapeableImageView;
        this.messageText = textView;
        this.timeText = textView2;
        this.titleText = textView3;
    }
}
