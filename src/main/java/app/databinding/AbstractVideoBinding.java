/*
 * Base binding for a feed screen that shows either a content container, a progress bar or an error
 * view inside a pull-to-refresh layout, all driven by a VideoViewModel. VideoFeedBinding
 * implements setViewModel by storing the model in mViewModel, which getViewModel reads back. The
 * refresh layout is also reachable through getSwipeList.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import tiktok.video.app.ui.video.VideoViewModel;
import tiktok.video.app.util.view.ErrorView;

public abstract class AbstractVideoBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;
    /**
     * Public and not final; it stays null until a subclass's setViewModel assigns it, and
     * getViewModel returns null until then.
     */
    public VideoViewModel mViewModel;
    public final ErrorView errorView;
    public final FrameLayout container;
    public final ProgressBar progressBar;
    public final SwipeRefreshLayout refreshLayout;

    static {
        DEFAULT_VALUE = 0;
    }

    public AbstractVideoBinding(Object _bindingComponent, View _root,
                                int _localFieldCount
            , ConstraintLayout rootLayout
            , ErrorView errorView
            , FrameLayout container
            , ProgressBar progressBar
            , SwipeRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.errorView = errorView;
        this.container = container;
        this.progressBar = progressBar;
        this.refreshLayout = refreshLayout;
    }

    public abstract void setViewModel(VideoViewModel viewModel);

    public VideoViewModel getViewModel() {
        return mViewModel;
    }

    /** The pull-to-refresh layout, under the name the trending screen uses. */
    public SwipeRefreshLayout getSwipeList() {
        return refreshLayout;
    }

    /** Inflates fragment_trending_videos; the generated mapper returns VideoFeedBinding for its tag. */
    public static AbstractVideoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil.getDefaultComponent returns whatever component was set with
        // setDefaultComponent, and null if none was set.
        return ViewDataBinding.inflateInternal(inflater, tiktok.video.app.R.layout.fragment_trending_videos, root,
                attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
