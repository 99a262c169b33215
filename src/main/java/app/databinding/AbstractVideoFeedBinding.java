/*
 * Base binding for a video feed screen that can show a pager, a list, a loading group with a
 * progress bar, an empty message, an error view and a retry button. It stores those views, holds
 * the current VideoViewModel in mViewModel for subclasses to bind, and inflates the
 * following-videos layout with the default component. Some constructor views, such as the loader
 * image and the header text, are accepted but not stored.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;

import tiktok.video.app.ui.video.VideoViewModel;

public abstract class AbstractVideoFeedBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final tiktok.video.app.util.view.ErrorView errorView;
    public final ProgressBar progressBar;
    public final TextView emptyText;
    public final Group loadingGroup;
    public final MaterialButton retryButton;
    public final ViewPager2 pager;
    public final ConstraintLayout rootLayout;
    public final RecyclerView feedList;
    /**
     * Not assigned in this class; getViewModel returns whatever a setViewModel implementation last
     * stored, or null before that.
     */
    public VideoViewModel mViewModel;

    static {
        DEFAULT_VALUE = 0;
    }

    public AbstractVideoFeedBinding(Object _bindingComponent, View _root
        , int _localFieldCount, MaterialButton retryButton, ConstraintLayout rootLayout
        , tiktok.video.app.util.view.ErrorView errorView, Group loadingGroup
        , ImageView loaderImage, ProgressBar progressBar, RecyclerView feedList
        , TextView headerText, TextView emptyText, TextView title, ViewPager2 pager) {
        // Parameter order is fixed and callers pass the mapped views positionally, so any
        // reordering here must be matched at every call site.
        super(_bindingComponent, _root, _localFieldCount);
        this.retryButton = retryButton;
        this.rootLayout = rootLayout;
        this.errorView = errorView;
        this.loadingGroup = loadingGroup;
        this.progressBar = progressBar;
        this.feedList = feedList;
        this.emptyText = emptyText;
        this.pager = pager;
    }

    public abstract void setViewModel(VideoViewModel viewModel);

    public VideoViewModel getViewModel() {
        return mViewModel;
    }

    /** The screen's one button, bound as retryButton. */
    public MaterialButton getBtnLogin() {
        return retryButton;
    }

    /** Inflates fragment_following_videos; the generated mapper returns its binding for the tag. */
    public static AbstractVideoFeedBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, tiktok.video.app.R.layout.fragment_following_videos, root,
                attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
