/*
 * Holds typed references to the views of one comment row and declares setComment for a concrete
 * subclass to bind a Comment into them. The constructor stores each view under a descriptive name
 * and again under a second alias name, so both sets of fields point at the same view objects.
 * inflate builds the concrete binding from a layout resource id through the default binding
 * component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;

import tiktok.video.app.ui.comment.model.Comment;

public abstract class CommentItemBindingBase extends ViewDataBinding {

  public final ConstraintLayout itemLayout;

  public final View divider;

  public final ImageView avatarView;

  public final ShapeableImageView coverView;

  public final RecyclerView repliesList;

  public final TextView usernameView;

  public final TextView timeView;

  public final TextView contentView;

  public final ImageView likeIcon;

  public final TextView likeCountView;

  public final TextView replyCountView;

  public final TextView replyLabelView;

  /**
   * The bound row model; it is public and not final, and this class never writes it, so it stays
   * null until something assigns it.
   */
  public Comment comment;

  // The same views under the names of their ids in item_comment, as the adapter reads them.
  public final ImageView ivLikeComment;

  public final ShapeableImageView ivThumb;

  public final RecyclerView rvNestedComments;

  public final TextView tvReply;

  public final ImageView tvReport;

  public final TextView tvUsername;

  public final TextView tvViewReplies;

  public CommentItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, ConstraintLayout itemLayout, View divider, ImageView avatarView,
      ShapeableImageView coverView, RecyclerView repliesList, TextView usernameView,
      TextView timeView, TextView contentView, ImageView likeIcon, TextView likeCountView,
      TextView replyCountView, TextView replyLabelView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemLayout = itemLayout;
    this.divider = divider;
    this.avatarView = avatarView;
    this.coverView = coverView;
    this.repliesList = repliesList;
    this.usernameView = usernameView;
    this.timeView = timeView;
    this.contentView = contentView;
    this.likeIcon = likeIcon;
    this.likeCountView = likeCountView;
    this.replyCountView = replyCountView;
    this.replyLabelView = replyLabelView;
    // The aliases get no new views. Each reuses an argument already stored above, so ivThumb and
    // coverView, or tvUsername and replyCountView, are one object, and a change made through
    // either name shows on the same widget.
    this.ivLikeComment = avatarView;
    this.ivThumb = coverView;
    this.rvNestedComments = repliesList;
    this.tvReply = contentView;
    this.tvReport = likeIcon;
    this.tvUsername = replyCountView;
    this.tvViewReplies = replyLabelView;
  }

  public abstract void setComment(Comment comment);

  public static final int NO_ID = 0;

  /**
   * Delegates to inflateInternal with the default binding component, so the result is the concrete
   * binding that data binding builds for this layout id. With attachToRoot false, root only
   * supplies layout parameters and the view is not added to it.
   */
  public static CommentItemBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
      return ViewDataBinding.inflateInternal(inflater, 2131558517, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
