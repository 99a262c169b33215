/*
 * Binds a NotificationData to a notification row: avatar image, title, body, elapsed-time text,
 * and a background that is transparent for read notifications and a highlight color otherwise.
 * setNotification or setVariable stores the item, marks bit 0x1 and requests a rebind.
 * executeBindings takes and clears the flags under the lock and rewrites every view whenever bit
 * 0x1 or 0x2 is set. No views are mapped by id, so all five come from the layout's bound slots.
 */
package app.databinding;

import android.view.View;

public class NotificationItemBinding3 extends NotificationDataBindingBase {
    /**
     * Bit 0x1 marks a new notification and 0x2 a full invalidation; both fall in the 0x3 mask that
     * rebinds everything.
     */
    public long mDirtyFlags = -1L;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public NotificationItemBinding3(androidx.databinding.DataBindingComponent bindingComponent,
            View root) {
        // A null id map means every slot is filled from the layout's bound views, with the root at
        // 0 and the avatar at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }

    private NotificationItemBinding3(androidx.databinding.DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.google.android.material.imageview.ShapeableImageView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
                );
        this.avatarImage.setTag(null);
        // The root is kept in this class's own field so executeBindings can set its background and
        // resolve the highlight color against it.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.bodyText.setTag(null);
        this.timeText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setNotification(tiktok.video.app.ui.notification.model.NotificationData Notification) {
        this.notification = Notification;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean notificationIsRead = false;
        int notificationBackgroundColor = 0;
        java.lang.String notificationBody = null;
        android.text.Spanned notificationTimeText = null;
        java.lang.String notificationImage = null;
        java.lang.String notificationTitle = null;
        tiktok.video.app.ui.notification.model.NotificationData notification = this.notification;
        java.lang.String notificationBodyText = null;
        boolean notificationBodyNull = false;

        if ((dirtyFlags & 0x3L) != 0) {


            // With a null notification every read keeps its default: unread, and a null title,
            // time, image and body.
            if (notification != null) {
                // read Notification.isRead
                notificationIsRead = notification.isRead();
                // read Notification.image
                notificationImage = notification.getImage();
                // read Notification.getElapsedDuration(context)
                notificationTimeText = notification.getElapsedDuration(this.timeText.getContext());
                // read Notification.title
                notificationTitle = notification.getTitle();
                // read Notification.body
                notificationBody = notification.getBody();
            }
            // Bits 0x10/0x20 and 0x4/0x8 record only in the local copy which branch was taken;
            // they are not stored back into mDirtyFlags.
            if ((dirtyFlags & 0x3L) != 0) {
                if(notificationIsRead) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // read notifications get a transparent background, unread ones a highlight color
            notificationBackgroundColor = androidx.databinding.ViewDataBinding.getColorFromResource(rootLayout, ((notificationIsRead) ? (android.R.color.transparent) : (2131099685)));

                // read Notification.body == null
                notificationBodyNull = (notificationBody) == (null);
            if ((dirtyFlags & 0x3L) != 0) {
                if(notificationBodyNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }
        // Example: a null body becomes an empty string, so setText receives empty text rather than
        // null.
        if ((dirtyFlags & 0x3L) != 0) {
                // read Notification.body == null ? "" : Notification.body
                notificationBodyText = ((notificationBodyNull) ? ("") : (notificationBody));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            app.bindingadapters.BindingAdapters.loadImage(this.avatarImage, notificationImage, null, notificationImage, null, android.widget.ImageView.ScaleType.CENTER_CROP);
            // A new ColorDrawable is created on each pass; a read item gets transparent, while an
            // unread item or a null notification gets the highlight color resource.
            this.rootLayout.setBackground(new android.graphics.drawable.ColorDrawable(notificationBackgroundColor));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bodyText, notificationBodyText);
            // The time text is a Spanned built with the time view's context, and it is recomputed
            // only when a rebind runs, not as time passes.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, notificationTimeText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, notificationTitle);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 31 is the notification variable id, the same id that setNotification passes to
        // notifyPropertyChanged.
        if (variableId == 31) {
            setNotification((tiktok.video.app.ui.notification.model.NotificationData) variable);
            return true;
        }
        return false;
    }
}
