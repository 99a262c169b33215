package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.button.MaterialButton;

/**
 * Holds the player, poster, cover, loading bar and retry button views; it binds no variables.
 */
public abstract class VideoPlayerBinding extends ViewDataBinding {
    public static final int DEFAULT_ID;
    public final MaterialButton retryButton;
    public final ConstraintLayout rootLayout;
    public final ImageView posterImage;
    public final ImageView coverImage;
    public final ProgressBar loadingBar;
    public final PlayerView playerView;

    static {
        DEFAULT_ID = 0;
    }

    public VideoPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MaterialButton retryButton, ConstraintLayout rootLayout, ImageView posterImage,
        ImageView coverImage, ProgressBar loadingBarView, PlayerView playerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.retryButton = retryButton;
        this.rootLayout = rootLayout;
        this.posterImage = posterImage;
        this.coverImage = coverImage;
        // The constructor argument loadingBarView is stored in the field loadingBar.
        this.loadingBar = loadingBarView;
        this.playerView = playerView;
    }
}
