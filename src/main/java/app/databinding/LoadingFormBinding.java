/*
 * Base class for the video list container layout's binding. It receives the layout's seven views,
 * passes them on to InputBinding and keeps them as its own public fields. inflate asks data
 * binding to build the concrete subclass for that layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of fragment_video_list_container: a video list under a back button, with a comment
 * input at the bottom.
 */
public abstract class LoadingFormBinding extends InputBinding {
    public final Barrier barrier;
    public final ConstraintLayout rootLayout;
    public final EditText etComment;
    public final FrameLayout fragmentContainer;
    public final ImageView ivBack;
    public final ImageView ivPostComment;
    public final ProgressBar progressBar;

    /**
     * The views arrive already found by the concrete binding. localFieldCount tells the base how
     * many observables the subclass tracks.
     */
    protected LoadingFormBinding(Object bindingComponent, View root, int localFieldCount,
                                 Barrier barrier, ConstraintLayout rootLayout, EditText etComment,
                                 FrameLayout fragmentContainer, ImageView ivBack,
                                 ImageView ivPostComment, ProgressBar progressBar) {
        super(bindingComponent, root, localFieldCount, barrier, rootLayout, etComment,
                fragmentContainer, ivBack, ivPostComment, progressBar);
        this.barrier = barrier;
        this.rootLayout = rootLayout;
        this.etComment = etComment;
        this.fragmentContainer = fragmentContainer;
        this.ivBack = ivBack;
        this.ivPostComment = ivPostComment;
        this.progressBar = progressBar;
    }

    public static LoadingFormBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflation and binding go through the default data binding component. The result is
        // whatever binding the mapper makes for that layout, assigned as a LoadingFormBinding.
        return ViewDataBinding.inflateInternal(inflater, 2131558514, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
