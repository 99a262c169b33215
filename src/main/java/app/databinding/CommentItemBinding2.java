/*
 * Concrete binding that turns one Comment into view state for a comment item. setComment and
 * invalidateAll set bits in dirtyFlags and request a rebind. executeBindings then snapshots and
 * clears those bits under the object lock. When either low bit was set, it reads the comment's
 * liked flag, body, likes, timestamp and user and pushes them into the views. Views are located
 * once by mapBindings in the constructor, partly through a static table from view id to slot.
 */
package app.databinding;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;
import viewadapters.ViewBindingAdapters;

import tiktok.video.app.ui.comment.model.Comment;
import tiktok.video.app.ui.profile.model.User;

public class CommentItemBinding2 extends CommentItemBinding {
    /**
     * Maps view ids to slots 7 to 11 of the bindings array, so mapBindings fills those slots with
     * the views found under these ids.
     */
    public static final SparseIntArray viewIdMap;
    /**
     * Bit 1 marks a newly set comment and bit 2 a full invalidation; executeBindings acts when
     * either is set (mask 3).
     */
    public long dirtyFlags;

    static {
        SparseIntArray sparseArray = new SparseIntArray();
        viewIdMap = sparseArray;
        sparseArray.put(2131363143, 7);
        viewIdMap.put(2131363088, 8);
        viewIdMap.put(2131363146, 9);
        viewIdMap.put(2131362247, 10);
        viewIdMap.put(2131363108, 11);
    }

    public CommentItemBinding2(DataBindingComponent component, View root) {
        // 12 is the size of the bindings array: slots 7 to 11 come from viewIdMap, and the others
        // come from the layout's binding tags.
        this(component, root, ViewDataBinding.mapBindings(component, root, 12, null, viewIdMap));
    }

    private CommentItemBinding2(DataBindingComponent component, View root, Object[] bindings) {
        // Slots must line up with the parent constructor's parameter order; several slots are cast
        // to TextView, so a wrong index would still compile but bind the wrong view.
        super(component, root, 0, (ConstraintLayout) bindings[0], (View) bindings[10], (ImageView) bindings[4], (ShapeableImageView) bindings[1], (TextView) bindings[3], (TextView) bindings[8], (TextView) bindings[6], (TextView) bindings[11], (TextView) bindings[7], (ImageView) bindings[9], (TextView) bindings[5], (TextView) bindings[2]);
        // -1 sets every bit, but invalidateAll below replaces it with 2, so the first
        // executeBindings is a full bind.
        this.dirtyFlags = -1;
        // Clears the binding tags that mapBindings used to locate these views.
        this.root.setTag((Object) null);
        this.avatar.setTag((Object) null);
        this.profileImage.setTag((Object) null);
        this.username.setTag((Object) null);
        this.timestamp.setTag((Object) null);
        this.likeCount.setTag((Object) null);
        this.replyLabel.setTag((Object) null);
        // Stores this binding on the root view as a keyed tag.
        root.setTag(2131362219, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, for example 2 from construction until the first
            // executeBindings clears it.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable is registered and there is no field change
        // to handle.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 9, the comment, is accepted.
        if (9 == variableId) {
            setComment((Comment) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setComment(Comment comment) {
        this.comment = comment;
        synchronized (this) {
            // Bit 1 alone is enough for executeBindings, because its mask 3 covers it: 0 becomes
            // 1, and 1 & 3 is non-zero.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(9);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags2;
        // Snapshot and clear under the lock, so a setComment arriving during binding sets its bit
        // again and is bound on the next pass.
        synchronized (this) {
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Comment comment2 = this.comment;
        int tint = 0;
        long j = dirtyFlags2 & 3;
        String body;
        String timeText;
        String likesText;
        String displayName;
        String profileImageUrl;
        Drawable iconDrawable;
        if (j != 0) {
            boolean liked;
            User user;
            String likes;
            // A null comment yields null texts, a null user and liked false, so the views get the
            // unliked icon and tint and empty text rather than keeping old values.
            if (comment2 != null) {
                liked = comment2.getLiked();
                body = comment2.getBody();
                user = comment2.getUser();
                likes = comment2.likesCount();
                timeText = comment2.timestamp();
            } else {
                timeText = null;
                liked = false;
                body = null;
                user = null;
                likes = null;
            }
            if (j != 0) {
                if (liked) {
                    dirtyFlags2 |= 8;
                    dirtyFlags2 |= 32;
                } else {
                    dirtyFlags2 |= 4;
                    dirtyFlags2 |= 16;
                }
            }
            // The tint colour comes from one of two colour resources chosen by liked, resolved
            // through the avatar view.
            tint = ViewDataBinding.getColorFromResource(this.avatar, liked ? 2131100321 : 2131099683);
            Context context;
            int iconRes;
            if (liked) {
                context = this.avatar.getContext();
                iconRes = 2131231069;
            } else {
                context = this.avatar.getContext();
                iconRes = 2131231068;
            }
            // The avatar view shows a like-state icon: one drawable resource when liked, another
            // when not.
            iconDrawable = AppCompatResources.getDrawable(context, iconRes);
            // The likes string is the format argument of a string resource resolved through the
            // timestamp view's resources; it is null when the comment is null.
            likesText = this.timestamp.getResources().getString(2131952198, likes);
            // With no user, both the display name and the picture URL stay null.
            if (user != null) {
                profileImageUrl = user.getProfilePic();
                displayName = user.getDisplayName();
            } else {
                displayName = null;
                profileImageUrl = null;
            }
        } else {
            // Nothing is bound in this case; these values only satisfy definite assignment,
            // because the block below checks the same mask.
            timeText = null;
            likesText = null;
            displayName = null;
            body = null;
            iconDrawable = null;
            profileImageUrl = null;
        }
        // Same mask as above, so views change only after a new comment or a full invalidation.
        if ((dirtyFlags2 & 3) != 0) {
            this.avatar.setImageDrawable(iconDrawable);
            ImageView profileImage = this.profileImage;
            // The picture URL, null when the comment or its user is null, goes to loadImage
            // together with a drawable from a fixed resource and CENTER_CROP.
            ViewBindingAdapters.loadImage(profileImage, profileImageUrl, AppCompatResources.getDrawable(profileImage.getContext(), 2131231055), null, null, ImageView.ScaleType.CENTER_CROP);
            // Targets follow the fields as named: username gets the body, timestamp the formatted
            // likes, likeCount the timestamp text and replyLabel the display name.
            TextViewBindingAdapter.setText(this.username, body);
            TextViewBindingAdapter.setText(this.timestamp, likesText);
            TextViewBindingAdapter.setText(this.likeCount, timeText);
            TextViewBindingAdapter.setText(this.replyLabel, displayName);
            // setImageTintList exists only from API 21, so older builds keep the untinted icon.
            if (getBuildSdkInt() >= 21) {
                this.avatar.setImageTintList(ColorStateList.valueOf(tint));
            }
        }
    }
}
