/*
 * Holds the views of the hashtag detail layout and exposes each under one or more field names. The
 * constructor receives every view the layout provides, stores a subset, and assigns several views
 * to two or three fields at once. For example, headerLayout, competitionLayout and clCompetition
 * are all the same ConstraintLayout. inflate builds the concrete binding through the default
 * DataBindingComponent, and setViewModel, left to the subclass, fills the bindable viewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import tiktok.video.app.ui.hashtag.HashtagViewModel;
import tiktok.video.app.util.view.TabbedVideoListView;

public abstract class HashtagBinding extends ViewDataBinding {
  @NonNull
  public final ExtendedFloatingActionButton fab;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final MotionLayout motionLayout;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final TabbedVideoListView videoList;

  @NonNull
  public final View topDivider;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView authorText;

  @NonNull
  public final TextView tagText;

  @NonNull
  public final TextView moreText;

  @Bindable
  public HashtagViewModel viewModel;

  // The names the generated subclass binds these views under.
  public final ConstraintLayout competitionLayout;

  public final MotionLayout tagLayout;

  public final FrameLayout tagNameLayout;

  /**
   * Same TabbedVideoListView object as videoList, so any change made through either name affects
   * the one view.
   */
  public final TabbedVideoListView tagVideos;

  public final TextView competitionDescription;

  public final TextView currentTagText;

  public final TextView tagLabel;

  public final TextView likesCountText;

  public final TextView videosCountText;

  public final TextView viewsCountText;

  // The names the fragment uses: back (id iv_clear), share (id iv_more), the competition card and
  // the create button.
  public final ImageView ivBack;

  public final ImageView ivShare;

  public final ConstraintLayout clCompetition;

  public final ExtendedFloatingActionButton btnCreate;

  /**
   * The parameter names do not match the fields they feed: appBar becomes headerLayout, viewPager
   * becomes motionLayout, avatarImage3 becomes coverImage and songTitleText becomes moreText.
   * Reordering or renaming these parameters changes which view every alias points at.
   */
  public HashtagBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ExtendedFloatingActionButton fab, ConstraintLayout appBar, MotionLayout viewPager,
      ConstraintLayout headerLayout, FrameLayout contentFrame, ImageView avatarImage,
      ImageView coverImage, ImageView avatarImage2, ImageView coverImage2, ImageView avatarImage3,
      LinearLayout headerShade, LinearLayout visitButton, LinearLayout closeButton,
      TabbedVideoListView videoList, View topDivider, View bottomDivider, TextView titleText,
      TextView subtitleText, TextView countText, TextView dateText, TextView authorText,
      TextView durationText, TextView tagText, TextView subtitleShade, TextView songTitleText,
      TextView songAuthorText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fab = fab;
    this.headerLayout = appBar;
    this.motionLayout = viewPager;
    this.contentFrame = contentFrame;
    this.avatarImage = avatarImage;
    // coverImage and ivShare both receive avatarImage3, not the coverImage parameter, so both
    // names reach the same ImageView.
    this.coverImage = avatarImage3;
    this.videoList = videoList;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.countText = countText;
    this.dateText = dateText;
    this.authorText = authorText;
    this.tagText = tagText;
    this.moreText = songTitleText;
    // From here on, each field reuses an argument already stored above; for example, text set
    // through currentTagText is what titleText reads back.
    this.competitionLayout = appBar;
    this.tagLayout = viewPager;
    this.tagNameLayout = contentFrame;
    this.tagVideos = videoList;
    this.competitionDescription = subtitleText;
    this.currentTagText = titleText;
    this.tagLabel = songTitleText;
    this.likesCountText = countText;
    this.videosCountText = dateText;
    this.viewsCountText = authorText;
    this.ivBack = avatarImage;
    this.ivShare = avatarImage3;
    this.clCompetition = appBar;
    this.btnCreate = fab;
  }

  public abstract void setViewModel(@Nullable HashtagViewModel viewModel);

  public static HashtagBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // Inflates fragment_hashtag_detail and lets the library pick the concrete binding class, using
    // the component that DataBindingUtil holds globally.
    return ViewDataBinding.inflateInternal(inflater, tiktok.video.app.R.layout.fragment_hashtag_detail, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
