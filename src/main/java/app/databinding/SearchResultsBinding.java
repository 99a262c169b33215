package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import tiktok.video.app.ui.search.SearchViewModel;
import tiktok.video.app.util.view.ErrorView;

/**
 * Base for the search results binding; the subclass supplies the view model binding.
 */
public abstract class SearchResultsBinding extends ViewDataBinding {
  public static final int NONE;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  static {
    NONE = 0;
  }

  /**
   * The image view and text view are passed to the constructor but not kept as fields here.
   */
  public SearchResultsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ErrorView errorView, FrameLayout container, ImageView imageView, LinearLayout emptyLayout,
      ProgressBar progressBar, RecyclerView recyclerView, TextView textView) {
    // The local field count tells the base class how many observable inputs the subclass watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.errorView = errorView;
    this.container = container;
    this.emptyLayout = emptyLayout;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
  }

  /**
   * Setting a view model (null allowed) is left to the generated subclass.
   */
  public abstract void setViewModel(@Nullable SearchViewModel viewModel);
}
