/*
 * Abstract binding for a video player layout holding an action button, root layout, two images, a
 * loading bar and an ExoPlayer PlayerView; inflate builds one from a fixed layout id with the
 * default binding component.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.button.MaterialButton;

public abstract class VideoPlayerBinding extends ViewDataBinding {
    public static final int DEFAULT_ID;
    public final MaterialButton btnAction;
    public final ConstraintLayout rootLayout;
    public final ImageView posterImage;
    public final ImageView ivPlay;
    /** The pause icon, which the cover job hides as the poster image. */
    public final ImageView ivPause;
    public final ProgressBar loadingBar;
    public final PlayerView playerView;

    static {
        DEFAULT_ID = 0;
    }

    public VideoPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MaterialButton retryButton, ConstraintLayout rootLayout, ImageView posterImage,
        ImageView coverImage, ProgressBar loadingBarView, PlayerView playerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAction = retryButton;
        this.rootLayout = rootLayout;
        this.posterImage = posterImage;
        // Fields are filled by position: btnAction takes the retryButton argument and ivPlay takes
        // the coverImage argument.
        this.ivPlay = coverImage;
        // ivPause is the same object as posterImage, so hiding or changing one changes the other.
        this.ivPause = posterImage;
        this.loadingBar = loadingBarView;
        this.playerView = playerView;
    }

    public static VideoPlayerBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, 2131558477, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
