/*
 * Holds the views of the comments screen and the CommentsViewModel bound to them. Each view taken
 * by the constructor that is stored is kept in a descriptive field and, for several of them, a
 * second field named after its layout id; both fields point to the same object. setViewModel is
 * abstract, so a subclass stores the model and binds the views. inflate builds the binding from a
 * layout resource id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;

import tiktok.video.app.ui.comment.CommentsViewModel;

public abstract class CommentsBinding extends ViewDataBinding {

    public static final int ZERO;

    public final ConstraintLayout rootLayout;
    public final View divider;
    public final EditText commentInput;
    public final Group commentGroup;
    public final ImageView avatarImage;
    public final ShapeableImageView userAvatar;
    public final ImageView sendImage;
    public final LinearLayout inputContainer;
    public final LinearLayout loadingContainer;
    public final ProgressBar loadingProgress;
    public final ProgressBar sendProgress;
    public final RecyclerView commentList;
    public final RecyclerView replyList;
    public final TextView emptyText;
    public final TextView postText;
    public final TextView creatorText;

    /**
     * Public and non-final. A subclass's setViewModel is expected to assign it; reading it before
     * that returns null.
     */
    public CommentsViewModel viewModel;

    // The same views under the names of their ids in fragment_comments, as the screen reads them.
    public final EditText etComment;
    public final ImageView ivCloseReply;
    public final ShapeableImageView ivLoggedInUserThumb;
    public final ImageView ivPostComment;
    public final LinearLayout llEmptyView;
    public final RecyclerView rvCommentSuggestions;
    public final RecyclerView rvComments;
    /**
     * Both this field and rvComments are assigned replyList, so they are one RecyclerView.
     */
    public final RecyclerView commentsView;
    public final TextView tvRetry;

    static {
        ZERO = 0;
    }

    public CommentsBinding(
            Object component,
            View view,
            int i,
            Barrier topBarrier,
            ConstraintLayout rootLayout,
            ConstraintLayout headerLayout,
            ConstraintLayout container,
            View divider,
            EditText commentInput,
            Group commentGroup,
            ImageView avatarImage,
            ImageView emptyImage,
            ShapeableImageView userAvatar,
            ImageView coverImage,
            ImageView sendImage,
            LinearLayout inputContainer,
            LinearLayout loadingContainer,
            ProgressBar loadingProgress,
            ProgressBar sendProgress,
            RecyclerView commentList,
            RecyclerView replyList,
            TextView emptyText,
            TextView loadingText,
            TextView errorText,
            TextView postText,
            TextView hintText,
            TextView creatorText) {
        // The super call must come first. The component and the int are handed to ViewDataBinding
        // unchanged.
        super(component, view, i);
        this.rootLayout = rootLayout;
        this.divider = divider;
        this.commentInput = commentInput;
        this.commentGroup = commentGroup;
        this.avatarImage = avatarImage;
        this.userAvatar = userAvatar;
        this.sendImage = sendImage;
        this.inputContainer = inputContainer;
        this.loadingContainer = loadingContainer;
        this.loadingProgress = loadingProgress;
        this.sendProgress = sendProgress;
        this.commentList = commentList;
        this.replyList = replyList;
        this.emptyText = emptyText;
        this.postText = postText;
        this.creatorText = creatorText;
        // From here on each alias is assigned the same object as its paired field above; changing
        // one assignment without the other would make the two names refer to different views.
        this.etComment = commentInput;
        this.ivCloseReply = avatarImage;
        this.ivLoggedInUserThumb = userAvatar;
        this.ivPostComment = sendImage;
        this.llEmptyView = inputContainer;
        this.rvCommentSuggestions = commentList;
        this.rvComments = replyList;
        this.commentsView = replyList;
        this.tvRetry = creatorText;
    }

    public static CommentsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates through inflateInternal with the default DataBindingComponent; the resource id
        // must name the layout these views come from, or the generated subclass will not match.
        return ViewDataBinding.inflateInternal(inflater, 2131558471, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setViewModel(CommentsViewModel viewModel);
}
