/*
 * Keeps the views of the fragment_non_playable_sound_list screen and its
 * NonPlayableSoundListViewModel, and inflates that layout into a binding. A concrete subclass
 * supplies the views through the constructor and stores the view model in setViewModel. The
 * fragment reads the back button and list through ivBack and rvSounds, which are the same objects
 * as imageView and recyclerView.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import tiktok.video.app.ui.sound.NonPlayableSoundListViewModel;
import tiktok.video.app.util.view.ErrorView;
import tiktok.video.app.util.view.Loader;

public abstract class AbstractSoundListBinding extends ViewDataBinding {
  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final Loader loader;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View view;

  /** The back button (the first image view) and the list, under the names the fragment uses. */
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvSounds;

  /**
   * Null until setViewModel stores a view model; getViewModel returns it unchanged.
   */
  public NonPlayableSoundListViewModel mViewModel;

  /**
   * trendingIcon fills both imageView and ivBack, and recyclerView fills both recyclerView and
   * rvSounds. title and subtitle are accepted but not kept. The order here is the order subclasses
   * must pass views.
   */
  public AbstractSoundListBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull ConstraintLayout rootLayout, @NonNull ErrorView errorView,
      @NonNull ImageView trendingIcon, @NonNull ImageView imageView,
      @NonNull LinearLayout linearLayout, @NonNull Loader loader, @NonNull RecyclerView recyclerView,
      @NonNull View view, @NonNull TextView title, @NonNull TextView subtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.errorView = errorView;
    this.imageView = trendingIcon;
    this.linearLayout = linearLayout;
    this.loader = loader;
    this.recyclerView = recyclerView;
    this.view = view;
    this.ivBack = trendingIcon;
    this.rvSounds = recyclerView;
  }

  public abstract void setViewModel(@Nullable NonPlayableSoundListViewModel viewModel);

  @Nullable
  public NonPlayableSoundListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static AbstractSoundListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component; root and attachToRoot follow LayoutInflater's
    // rules.
    return ViewDataBinding.inflateInternal(inflater, tiktok.video.app.R.layout.fragment_non_playable_sound_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
