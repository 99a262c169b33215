/*
 * Declares the view fields and the view-model slot of a search-results layout, and a subclass
 * supplies setViewModel and the binding logic. The constructor keeps five of the passed views in
 * final fields. inflate builds the binding through ViewDataBinding with the default binding
 * component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import tiktok.video.app.ui.search.SearchViewModel;
import tiktok.video.app.util.view.ErrorView;

public abstract class SearchResultsBinding extends ViewDataBinding {
  public static final int NONE;

  @NonNull
  public final ErrorView evSearchTab;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final LinearLayout llEmptyView;

  @NonNull
  public final ProgressBar pbSearchTab;

  @NonNull
  public final RecyclerView rvSearchTab;

  @Nullable
  public SearchViewModel mViewModel;

  static {
    NONE = 0;
  }

  public SearchResultsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ErrorView errorView, FrameLayout container, ImageView imageView, LinearLayout emptyLayout,
      ProgressBar progressBar, RecyclerView recyclerView, TextView textView) {
    // _localFieldCount tells ViewDataBinding how many observed fields the subclass registers.
    super(_bindingComponent, _root, _localFieldCount);
    this.evSearchTab = errorView;
    this.container = container;
    this.llEmptyView = emptyLayout;
    this.pbSearchTab = progressBar;
    this.rvSearchTab = recyclerView;
  }

  @Nullable
  public SearchViewModel getViewModel() {
    return mViewModel;
  }

  public static SearchResultsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // Passes the layout id, the parent and the default component to inflateInternal, and
    // attachToRoot decides whether the inflated view is added to root.
    return ViewDataBinding.inflateInternal(inflater, 2131558498, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public abstract void setViewModel(@Nullable SearchViewModel viewModel);
}
