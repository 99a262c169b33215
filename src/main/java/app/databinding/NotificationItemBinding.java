package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import tiktok.video.app.ui.notification.model.NotificationData;

/**
 * Base binding for one notification row: avatar, title, time and message.
 */
public abstract class NotificationItemBinding extends ViewDataBinding {
    public static final int defaultId = 0;
    public final ShapeableImageView avatar;
    public final TextView message;

    public NotificationData notification;
    public final TextView notificationTime;
    public final TextView title;

    public abstract void setNotification(NotificationData notificationData);

    /**
     * The three TextViews map in order to title, time, then message.
     */
    public NotificationItemBinding(Object obj, View view, int i, ShapeableImageView shapeableImageView, TextView textView, TextView textView2, TextView textView3) {
        super(obj, view, i);
        this.avatar = shapeableImageView;
        this.title = textView;
        this.notificationTime = textView2;
        this.message = textView3;
    }
}
