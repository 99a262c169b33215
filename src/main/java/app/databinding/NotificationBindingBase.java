/*
 * Abstract base that stores six views of the notification screen as fields: the header, tab view,
 * content layout, empty layout, refresh layout and list. It also keeps the NotificationViewModel
 * that setViewModel binds. inflate creates the concrete binding for fragment_notification with the
 * default binding component.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import tiktok.video.app.ui.notification.NotificationViewModel;
import tiktok.video.app.util.view.AnimatedTabView;

public abstract class NotificationBindingBase extends ViewDataBinding {

  public final View headerView;

  public final AnimatedTabView tabView;

  public final ConstraintLayout contentLayout;

  public final LinearLayout emptyLayout;

  public final SwipeRefreshLayout refreshLayout;

  public final RecyclerView recyclerView;

  /**
   * Protected so a subclass can assign it in setViewModel. getViewModel returns it as is, which is
   * null before any view model is set.
   */
  protected NotificationViewModel notificationViewModel;

  public NotificationBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      View headerView, AnimatedTabView tabView, ConstraintLayout contentLayout, TextView emptyView,
      ImageView emptyImage, LinearLayout emptyLayout, SwipeRefreshLayout refreshLayout,
      RecyclerView recyclerView, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerView = headerView;
    this.tabView = tabView;
    this.contentLayout = contentLayout;
    this.emptyLayout = emptyLayout;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(NotificationViewModel notificationViewModel);

  public NotificationViewModel getViewModel() {
    return notificationViewModel;
  }

    /**
     * With attachToRoot false, root only supplies layout parameters; the inflated view is not
     * added to it.
     */
    public static NotificationBindingBase inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, tiktok.video.app.R.layout.fragment_notification, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

  public static final int NO_ID = 0;
}
