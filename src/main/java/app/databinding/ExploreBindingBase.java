/*
 * Declares the views of the explore screen as public final fields set once in the constructor: a
 * search field, a refreshable list, a loader and an error view. It also holds an ExploreViewModel
 * variable whose setter a subclass must implement. inflate builds the concrete binding from a
 * layout id through the default binding component.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import tiktok.video.app.ui.explore.ExploreViewModel;
import tiktok.video.app.util.view.ErrorView;
import tiktok.video.app.util.view.Loader;

public abstract class ExploreBindingBase extends ViewDataBinding {

  public final ConstraintLayout rootLayout;

  public final EditText searchInput;

  public final ErrorView errorView;

  public final Loader loader;

  public final RecyclerView recyclerView;

  public final SwipeRefreshLayout refreshLayout;

  /**
   * Public and writable. This class never assigns it, so it stays null until a subclass or caller
   * does.
   */
  public ExploreViewModel exploreViewModel;

  public ExploreBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout layout, ConstraintLayout rootLayout, EditText searchInput,
      ErrorView errorView, Loader loader, RecyclerView recyclerView,
      SwipeRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.searchInput = searchInput;
    this.errorView = errorView;
    this.loader = loader;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  public abstract void setViewModel(ExploreViewModel exploreViewModel);

  public static final int NO_ID = 0;

  public static ExploreBindingBase inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, 2131558476, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
