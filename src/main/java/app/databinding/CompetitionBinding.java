/*
 * Abstract binding for the competition screen layout, holding its views as final fields plus the
 * competition view model for a subclass to bind. Several views are reachable under two field
 * names, with both fields referring to the same object. A few getters and setVm expose the names
 * the screen code uses. setVm routes writes through the abstract setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import tiktok.video.app.ui.competition.CompetitionViewModel;
import tiktok.video.app.util.view.TabbedVideoListView;

public abstract class CompetitionBinding extends ViewDataBinding {
    public static final int NO_ID = 0;

    /**
     * Backs getVm; its value is whatever the subclass's setViewModel stores.
     */
    protected CompetitionViewModel viewModel;

    public final ImageView backgroundView;

    public final CoordinatorLayout coordinatorLayout;

    public final MaterialTextView titleView;

    public final ExtendedFloatingActionButton fabView;

    public final FrameLayout contentFrame;

    public final TextView subtitleView;

    public final TabbedVideoListView videoListView;

    public final ShapeableImageView avatarView;

    public final FrameLayout emptyFrame;

    public final TextView primaryTextView;

    public final TextView secondaryTextView;

    // The names the generated subclass binds these views under.
    public final TextView descriptionView;

    public final ExtendedFloatingActionButton fab;

    public final TextView hashtagView;

    public final TabbedVideoListView profileScrollViewWrapper;

    public final ShapeableImageView coverImageView;

    public final TextView tagView;

    /**
     * A subclass passes the views in exactly this parameter order. Each alias field below receives
     * the same view as its partner, so code using either name reaches one view.
     */
    public CompetitionBinding(Object bindingComponent, View view, int localFieldCount, ImageView backgroundView,
                              CoordinatorLayout coordinatorLayout, MaterialTextView titleView,
                              ExtendedFloatingActionButton fabView, FrameLayout contentFrame,
                              ImageButton btnBack, TextView subtitleView, ImageView imageView,
                              TabbedVideoListView videoListView, ImageView imageView2, CardView cardView,
                              ShapeableImageView avatarView, MaterialToolbar toolbar, FrameLayout emptyLayout,
                              ConstraintLayout layoutBase, TextView primaryTextView, TextView secondaryTextView) {
        // localFieldCount tells ViewDataBinding how many observable fields the subclass tracks.
        super(bindingComponent, view, localFieldCount);
        this.backgroundView = backgroundView;
        this.coordinatorLayout = coordinatorLayout;
        this.titleView = titleView;
        this.fabView = fabView;
        this.contentFrame = contentFrame;
        this.subtitleView = subtitleView;
        this.videoListView = videoListView;
        this.avatarView = avatarView;
        this.emptyFrame = emptyLayout;
        this.primaryTextView = primaryTextView;
        this.secondaryTextView = secondaryTextView;
        // Aliases: descriptionView is subtitleView, fab is fabView, hashtagView is
        // primaryTextView, profileScrollViewWrapper is videoListView, coverImageView is
        // avatarView, and tagView is secondaryTextView.
        this.descriptionView = subtitleView;
        this.fab = fabView;
        this.hashtagView = primaryTextView;
        this.profileScrollViewWrapper = videoListView;
        this.coverImageView = avatarView;
        this.tagView = secondaryTextView;
    }

    public abstract void setViewModel(CompetitionViewModel competitionViewModel);

    public static CompetitionBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Inflates fragment_competition with the default binding component and returns the binding
        // created for it. The new view is added to root only when attachToRoot is true.
        return ViewDataBinding.inflateInternal(inflater, tiktok.video.app.R.layout.fragment_competition, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    // The names the fragment uses: the view model as vm, the back image (id back_btn) and the fab.
    public CompetitionViewModel getVm() { return viewModel; }

    /**
     * Delegates to setViewModel rather than writing the field, so the subclass's implementation
     * handles the change.
     */
    public void setVm(CompetitionViewModel vm) { setViewModel(vm); }

    /**
     * Returns the view stored as backgroundView, the first ImageView passed to the constructor.
     */
    public ImageView getBackBtn() { return backgroundView; }

    public ExtendedFloatingActionButton getFabCreate() { return fabView; }
}
