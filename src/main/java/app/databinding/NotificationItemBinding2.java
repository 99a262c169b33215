/*
 * Binds one NotificationData to a notification row. setNotification stores the item and sets bit
 * 1; executeBindings then derives the avatar URL, the row background and three texts from it. Bits
 * 1 and 2 record a new notification or a full invalidate. While binding, executeBindings adds
 * local bits for read or unread (32 or 16), thumbnail absent or present (8 or 4) and title absent
 * or present (128 or 64), and these bits choose the branches later in the same pass. Reading and
 * clearing the flags happens under the object's lock, while the view writes run outside it.
 */
package app.databinding;

import android.graphics.drawable.ColorDrawable;
import android.text.Spanned;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import tiktok.video.app.R;
import tiktok.video.app.ui.notification.model.NotificationData;
import viewadapters.ViewBindingAdapters;

public class NotificationItemBinding2 extends NotificationItemBinding {

    // Bit set of the bindings that still have to be applied.
    public long mDirtyFlags = -1;

    public final ConstraintLayout layoutRoot;

    public NotificationItemBinding2(DataBindingComponent bindingComponent, View view) {
        // Five slots and no id table, so every bound view is tagged; the root sits in slot 0.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, null));
    }

    private NotificationItemBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (ShapeableImageView) bindings[1], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[2]);
        this.avatarImage.setTag(null);
        // The root is kept in this class because the background color is set on it.
        this.layoutRoot = (ConstraintLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.titleText.setTag(null);
        this.timeText.setTag(null);
        this.messageText.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone is enough, because every write in executeBindings is guarded by mask 3.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        boolean noVideoThumbnail;
        boolean noTitle = false;
        View view;
        int colorRes;
        int backgroundColor;
        String avatarUrl;
        String displayTitle;
        Spanned elapsedDuration;
        String videoThumbnail;
        String title;
        String body;
        boolean isRead;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        NotificationData notification = this.notification;
        if ((dirtyFlags & 3) != 0) {
            if (notification != null) {
                body = notification.getBody();
                isRead = notification.isRead();
                videoThumbnail = notification.getVideoThumbnail();
                // The elapsed time is formatted with the time view's context.
                elapsedDuration = notification.getElapsedDuration(this.timeText.getContext());
                title = notification.getTitle();
            } else {
                body = null;
                isRead = false;
                elapsedDuration = null;
                videoThumbnail = null;
                title = null;
            }
            if ((dirtyFlags & 3) != 0) {
                if (isRead) {
                    dirtyFlags |= 32;
                } else {
                    dirtyFlags |= 16;
                }
            }
            // Read rows get a transparent background and unread rows get the v5_green_mid color,
            // resolved against the root view.
            if (isRead) {
                view = this.layoutRoot;
                colorRes = android.R.color.transparent;
            } else {
                view = this.layoutRoot;
                colorRes = R.color.v5_green_mid;
            }
            backgroundColor = ViewDataBinding.getColorFromResource(view, colorRes);
            noVideoThumbnail = videoThumbnail == null;
            // noTitle starts as false, so it still has a defined value when no dirty bit is set.
            noTitle = title == null;
            if ((dirtyFlags & 3) != 0) {
                if (noVideoThumbnail) {
                    dirtyFlags |= 8;
                } else {
                    dirtyFlags |= 4;
                }
            }
            if ((dirtyFlags & 3) != 0) {
                if (noTitle) {
                    dirtyFlags |= 128;
                } else {
                    dirtyFlags |= 64;
                }
            }
        } else {
            body = null;
            backgroundColor = 0;
            elapsedDuration = null;
            videoThumbnail = null;
            title = null;
            noVideoThumbnail = false;
        }
        // The plain image is only used when there is no video thumbnail.
        String image = (dirtyFlags & 8) != 0 ? notification != null ? notification.getImage() : null : null;
        if ((dirtyFlags & 3) != 0) {
            // A missing title is shown as an empty string instead of null.
            displayTitle = noTitle ? "" : title;
        } else {
            displayTitle = null;
        }
        if ((dirtyFlags & 3) != 0) {
            // Example: a thumbnail "t.jpg" sets bit 4, so image stays null and avatarUrl becomes
            // "t.jpg". A null thumbnail sets bit 8, so getImage is read and avatarUrl takes its
            // value.
            if (!noVideoThumbnail) {
                image = videoThumbnail;
            }
            avatarUrl = image;
        } else {
            avatarUrl = null;
        }
        if ((dirtyFlags & 3) != 0) {
            // The avatar URL is passed both as the main and as the fourth argument, with no
            // placeholder.
            ViewBindingAdapters.loadImage(this.avatarImage, avatarUrl, null, avatarUrl, null, ImageView.ScaleType.CENTER_CROP);
            this.layoutRoot.setBackground(new ColorDrawable(backgroundColor));
            // Text goes in this order: the body into titleText, the elapsed time into timeText and
            // the display title into messageText.
            TextViewBindingAdapter.setText(this.titleText, body);
            TextViewBindingAdapter.setText(this.timeText, elapsedDuration);
            TextViewBindingAdapter.setText(this.messageText, displayTitle);
        }
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public void setNotification(NotificationData notification) {
        this.notification = notification;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(31);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false and leaves the binding unchanged.
        if (variableId == 31) {
            setNotification((tiktok.video.app.ui.notification.model.NotificationData) variable);
            return true;
        }
        return false;
    }
}
