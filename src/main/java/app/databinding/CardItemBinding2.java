/*
 * Declares the views of one explore carousel slide, bound to a CardItem, for a generated subclass
 * that supplies setItem. inflate builds the slide from item_explore_carousel_slide through the
 * data binding library. The constructor stores each view once under its primary name and again
 * under the alias names, so code using either name works on the same view object.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.button.MaterialButton;

import tiktok.video.app.ui.explore.model.CardItem;

public abstract class CardItemBinding2 extends ViewDataBinding {
    public static final int defaultId = 0;
    public final MaterialButton actionButton;
    public final ImageView badge;
    public final ImageView closeButton;

    protected CardItem item;
    public final ImageView logo;
    public final ProgressBar playPoweredByProgress;
    public final FrameLayout playerContainer;
    public final PlayerView playerView;
    public final ImageView preview;
    public final ConstraintLayout rootLayout;
    public final ImageView thumbnail;

    /** The names the explore slide adapter, its listeners and the generated binding use for the same views. */
    public final MaterialButton btnAction;
    public final ConstraintLayout layoutRoot;
    public final ImageView ivFullScreen, ivPause, ivPlay, ivSlide, ivVideoThumb, posterImage, previewImage, badgeImage, backgroundImage;
    public final ProgressBar pbBuffering;

    public abstract void setItem(CardItem cardItem);

    public static CardItemBinding2 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, tiktok.video.app.R.layout.item_explore_carousel_slide, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Arguments arrive in layout order: the material button, root layout, player frame, the five
     * image views, the progress bar and the player view, mapped one-to-one onto the primary fields
     * below.
     */
    public CardItemBinding2(Object obj, View view, int i, MaterialButton materialButton, ConstraintLayout constraintLayout, FrameLayout frameLayout, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5, ProgressBar progressBar, PlayerView playerView2) {
        super(obj, view, i);
        this.actionButton = materialButton;
        this.rootLayout = constraintLayout;
        this.playerContainer = frameLayout;
        this.thumbnail = imageView;
        this.preview = imageView2;
        this.logo = imageView3;
        this.badge = imageView4;
        this.closeButton = imageView5;
        this.playPoweredByProgress = progressBar;
        this.playerView = playerView2;
        // The aliases copy the primary fields, so they must come after them; placed earlier they
        // would read the still-unset fields and stay null.
        this.btnAction = this.actionButton;
        this.layoutRoot = this.rootLayout;
        // Chained assignment gives both aliases the same view, so ivFullScreen and previewImage
        // are the thumbnail, and the lines below pair up the same way.
        this.ivFullScreen = this.previewImage = this.thumbnail;
        this.ivPause = this.posterImage = this.preview;
        this.ivPlay = this.logo;
        this.ivSlide = this.badgeImage = this.badge;
        this.ivVideoThumb = this.backgroundImage = this.closeButton;
        this.pbBuffering = this.playPoweredByProgress;
    }

    /** Read by the holders as a property, so that their writes go through the setter and rebind. */
    public CardItem getItem() {
        return item;
    }
}
