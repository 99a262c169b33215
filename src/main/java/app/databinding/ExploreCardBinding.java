/*
 * Abstract binding for an explore banner card that exposes twelve views and holds the Card and
 * CardItem variables, which subclasses set through setCard and setCardItem. Eleven of the views
 * are reachable under two or three names: the constructor stores each view once under its first
 * name, then points the other names at the same object. inflate builds the item_explore_banner
 * layout with the default component, and the two getters return the current variables.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.button.MaterialButton;

import tiktok.video.app.ui.explore.model.Card;
import tiktok.video.app.ui.explore.model.CardItem;

public abstract class ExploreCardBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;
    /**
     * Protected, so only subclasses write it; outside code reads it through getCard.
     */
    protected Card card;
    protected CardItem cardItem;
    public final MaterialButton playButton;
    public final ConstraintLayout container;
    public final FrameLayout frameContainer;
    public final ImageView coverImage;
    public final ImageView avatarImage;
    public final ImageView thumbnailImage;
    public final ImageView shareIcon;
    public final ImageView likeIcon;
    public final ProgressBar loadingBar;
    public final PlayerView playerView;
    public final TextView titleView;
    public final TextView subtitleView;

    /** The names the explore card holders and the generated binding use for the same views. */
    public final MaterialButton btnAction;
    public final ConstraintLayout rootLayout;
    public final FrameLayout videoContainer;
    public final ImageView ivFullScreen, ivPause, ivPlay, ivThumb, ivVideoThumb, cardImage, videoPreviewImage;
    public final ProgressBar pbBuffering;
    public final TextView actionText, tvTitle, titleText;

    static {
        DEFAULT_VALUE = 0;
    }

    public ExploreCardBinding(Object bindingComponent, View root, int localFieldCount
        , MaterialButton playButton, ConstraintLayout container, FrameLayout frameContainer
        , ImageView coverImage, ImageView avatarImage, ImageView thumbnailImage
        , ImageView shareIcon, ImageView likeIcon, ProgressBar loadingBar
        , PlayerView playerView, TextView titleView, TextView subtitleView) {
        super(bindingComponent, root, localFieldCount);
        this.playButton = playButton;
        this.container = container;
        this.frameContainer = frameContainer;
        this.coverImage = coverImage;
        this.avatarImage = avatarImage;
        this.thumbnailImage = thumbnailImage;
        this.shareIcon = shareIcon;
        this.likeIcon = likeIcon;
        this.loadingBar = loadingBar;
        this.playerView = playerView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        // The aliases reuse the constructor arguments, so each alias holds the same reference as
        // its primary field; playerView alone has no alias.
        this.btnAction = playButton;
        this.rootLayout = container;
        this.videoContainer = frameContainer;
        this.ivFullScreen = coverImage;
        this.ivPause = avatarImage;
        this.ivPlay = thumbnailImage;
        // Chained assignment: ivThumb and cardImage both receive shareIcon, and the next two lines
        // do the same for likeIcon and subtitleView.
        this.ivThumb = this.cardImage = shareIcon;
        this.ivVideoThumb = this.videoPreviewImage = likeIcon;
        this.pbBuffering = loadingBar;
        this.actionText = titleView;
        this.tvTitle = this.titleText = subtitleView;
    }
    public abstract void setCard(Card card);

    public abstract void setCardItem(CardItem cardItem);

    public static ExploreCardBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // inflateInternal builds the layout's concrete binding and returns it typed as this
        // abstract class.
        return ViewDataBinding.inflateInternal(inflater, tiktok.video.app.R.layout.item_explore_banner, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /** Read by the holders as a property, so that their writes go through the setter and rebind. */
    public Card getCard() {
        return card;
    }

    /** Read by the holders as a property, so that their writes go through the setter and rebind. */
    public CardItem getCardItem() {
        return cardItem;
    }
}
