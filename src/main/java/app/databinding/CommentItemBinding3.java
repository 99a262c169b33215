/*
 * Binds one Comment to a comment row. setComment stores the comment and sets dirty bit 0x1,
 * invalidateAll sets bit 0x2, and both call requestRebind so the data-binding runtime later runs
 * executeBindings. That pass reads the comment's liked flag, counts, timestamp and user, picks a
 * drawable and tint from the liked flag, formats two strings from resources, and writes the
 * results into the row's views and the image loader. Views are located once in the constructor
 * through mapBindings, by binding tag for indices 0 to 6 and through sViewsWithIds for 7 to 12.
 */
package app.databinding;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;
import tiktok.video.app.ui.comment.model.Comment;
import tiktok.video.app.ui.profile.model.User;
import viewadapters.ViewBindingAdapters;

public class CommentItemBinding3 extends CommentItemBindingBase {

    public static final SparseIntArray sViewsWithIds;
    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Maps the ids of views without binding expressions to slots 7 to 12 of the bindings
        // array.
        sparseIntArray.put(2131363050, 7);
        sViewsWithIds.put(2131363143, 8);
        sViewsWithIds.put(2131363146, 9);
        sViewsWithIds.put(2131362247, 10);
        sViewsWithIds.put(2131362834, 11);
        sViewsWithIds.put(2131361941, 12);
    }
    public CommentItemBinding3(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 13-slot array, indices 0 to 12, which the private constructor casts
        // in place; a view whose class differs from its cast throws ClassCastException.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }
    private CommentItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which is why onFieldChange can
        // simply return false.
        super(bindingComponent, root, 0
            , (Barrier) bindings[12]
            , (ConstraintLayout) bindings[0]
            , (View) bindings[10]
            , (ImageView) bindings[3]
            , (ShapeableImageView) bindings[1]
            , (RecyclerView) bindings[11]
            , (TextView) bindings[7]
            , (TextView) bindings[5]
            , (TextView) bindings[8]
            , (ImageView) bindings[9]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[6]
            );
        // Only the seven tagged views have their tags cleared; the sViewsWithIds views were found
        // by id.
        this.itemLayout.setTag(null);
        this.avatarView.setTag(null);
        this.coverView.setTag(null);
        this.timeView.setTag(null);
        this.likeCountView.setTag(null);
        this.replyCountView.setTag(null);
        this.replyLabelView.setTag(null);
        // Stores this binding on the root under a resource-id key so the binding can be looked up
        // from the view.
        root.setTag(2131362219, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing: 0x2 alone falls inside the 0x3 mask, so the next pass
                // rewrites every view.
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 9 is accepted; any other id returns false so the caller knows nothing
        // was stored.
        if (9 == variableId) {
            setComment((Comment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setComment(@androidx.annotation.Nullable Comment comment) {
        this.comment = comment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear in one locked step: a setComment arriving mid-pass sets a fresh
            // bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean commentLiked = false;
        User commentUser = null;
        String commentLikesCount = null;
        String commentTimestamp = null;
        int commentChildCommentsCount = 0;
        int likeTint = 0;
        Drawable likeDrawable = null;
        String likesText = null;
        String repliesText = null;
        String userProfilePic = null;
        String userDisplayName = null;
        Comment comment = this.comment;

        if ((dirtyFlags & 0x3L) != 0) {


                // With a null comment the defaults stay: liked false, strings and user null, reply
                // count 0.
                if (comment != null) {
                    // read comment.liked
                    commentLiked = comment.getLiked();
                    // read comment.user
                    commentUser = comment.getUser();
                    // read comment.likesCount
                    commentLikesCount = comment.likesCount();
                    // read comment.timestamp
                    commentTimestamp = comment.timestamp();
                    // read comment.childCommentsCount
                    commentChildCommentsCount = comment.getChildCommentsCount();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(commentLiked) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                if((dirtyFlags & 0x3L) != 0) {
                    if(commentLiked) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                // like icon tint and drawable depend on whether the comment is liked
                likeTint = ViewDataBinding.getColorFromResource(avatarView, commentLiked ? 2131100321 : 2131099683);
                // Resolved through AppCompatResources with the avatarView context; a null comment
                // resolves the not-liked resource.
                likeDrawable = AppCompatResources.getDrawable(avatarView.getContext(), commentLiked ? 2131231069 : 2131231068);
                // The likes count string is the format argument of a string resource looked up
                // through timeView's resources.
                likesText = timeView.getResources().getString(2131952198, commentLikesCount);
                // The child comment count goes in as an int, so a null comment yields the resource
                // formatted with 0.
                repliesText = replyLabelView.getResources().getString(2131952221, commentChildCommentsCount);
            // Without a user, the picture URL and display name stay null.
            if(commentUser != null) {
                // read comment.user.profilePic
                userProfilePic = commentUser.getProfilePic();
                // read comment.user.displayName
                userDisplayName = commentUser.getDisplayName();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.avatarView.setImageDrawable(likeDrawable);
            // Passes the picture URL, which is null when there is no user, a placeholder drawable
            // and CENTER_CROP scaling to the shared image adapter.
            ViewBindingAdapters.loadImage(this.coverView, userProfilePic, AppCompatResources.getDrawable(coverView.getContext(), 2131231055), null, null, ImageView.ScaleType.CENTER_CROP);
            TextViewBindingAdapter.setText(this.timeView, likesText);
            TextViewBindingAdapter.setText(this.likeCountView, commentTimestamp);
            TextViewBindingAdapter.setText(this.replyCountView, userDisplayName);
            TextViewBindingAdapter.setText(this.replyLabelView, repliesText);
            // ImageView.setImageTintList exists from API 21, so older devices keep the untinted
            // drawable.
            if(android.os.Build.VERSION.SDK_INT >= 21) {
                this.avatarView.setImageTintList(ColorStateList.valueOf(likeTint));
            }

        }
    }
    // dirty flags: 0x1 comment, 0x2 rebind everything
    public long mDirtyFlags = 0xffffffffffffffffL;
}
