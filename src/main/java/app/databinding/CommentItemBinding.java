/*
 * Abstract binding for a comment row. It holds the row's views as final fields and a Comment
 * variable that subclasses bind through setComment, and it has a static inflate that builds the
 * concrete binding from a fixed layout using the default binding component. The constructor stores
 * each view under one name, and seven of the views a second time under the adapter's names.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import tiktok.video.app.ui.comment.model.Comment;

public abstract class CommentItemBinding extends ViewDataBinding {
    public final ImageView avatar;
    /**
     * Left null by the constructor, unlike the final view fields.
     */
    public Comment comment;
    public final View divider;
    public final TextView likeCount;
    public final ImageView likeIcon;
    public final TextView likes;
    public final ShapeableImageView profileImage;
    public final ConstraintLayout root;
    public final TextView replyCount;
    public final TextView replyLabel;
    public final TextView text;
    public final TextView timestamp;
    public final TextView username;
    public static final int TAG = 0;
    // The same views under the names of their ids in item_nested_comment, as the adapter reads them.
    public final ImageView ivLikeComment;
    public final ShapeableImageView ivThumb;
    public final TextView tvHide;
    public final TextView tvLoadMore;
    public final TextView tvReply;
    public final ImageView tvReport;
    public final TextView tvUsername;

    public abstract void setComment(Comment comment);

    public CommentItemBinding(Object obj, View view, int i, ConstraintLayout root, View divider, ImageView avatar, ShapeableImageView profileImage, TextView username, TextView text, TextView timestamp, TextView likes, TextView replyCount, ImageView likeIcon, TextView likeCount, TextView replyLabel) {
        super(obj, view, i);
        this.root = root;
        this.divider = divider;
        this.avatar = avatar;
        this.profileImage = profileImage;
        this.username = username;
        this.text = text;
        this.timestamp = timestamp;
        this.likes = likes;
        this.replyCount = replyCount;
        this.likeIcon = likeIcon;
        this.likeCount = likeCount;
        this.replyLabel = replyLabel;
        // These seven fields hold the same objects as fields above. For example, ivThumb and
        // profileImage are one ShapeableImageView, so a change made through either name shows in
        // the same view.
        this.ivLikeComment = avatar;
        this.ivThumb = profileImage;
        this.tvHide = text;
        this.tvLoadMore = likes;
        this.tvReply = replyCount;
        this.tvReport = likeIcon;
        this.tvUsername = replyLabel;
    }

    public static CommentItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The row is inflated into root only when attachToRoot is true; otherwise root only
        // supplies layout parameters.
        return ViewDataBinding.inflateInternal(inflater, 2131558535, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

}
