/*
 * Binds the notifications screen to a NotificationViewModel, switching between a loader, an error
 * view with a retry action, the refreshable list and an empty state. Slot 0 observes the view
 * model's notifications StateFlow and slot 1 the view model itself. onFieldChange records their
 * changes as bits 0x1, 0x2 and 0x4, invalidateAll sets 0x8, and executeBindings reads these bits
 * to decide which visibilities to recompute. A retry click reaches onCallbackClick, which asks the
 * view model to reload.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.List;

import viewadapters.ViewBindingAdapters;
import callback.ClickListener;

import tiktok.video.app.data.core.Status;
import tiktok.video.app.ui.notification.NotificationViewModel;
import tiktok.video.app.ui.notification.model.NotificationData;
import tiktok.video.app.util.view.AnimatedTabView;
import tiktok.video.app.util.view.ErrorView;
import tiktok.video.app.util.view.Loader;

public class NotificationBinding extends NotificationBindingBase implements ClickListener.ClickCallback {

  public static final SparseIntArray SPARSE_IDS = new SparseIntArray();
  /**
   * Bits: 0x1 means the list flow changed, 0x2 the view model was set, 0x4 property 50 changed and
   * 0x8 a full rebind is due. 0x10 and 0x20 are set only on the local copy inside executeBindings.
   */
  public long dirtyFlags = -1L;
  public final Loader loader;
  public final ErrorView errorView;
  public final View.OnClickListener clickListener;

  static {
    SPARSE_IDS.put(2131362443, 5);
    SPARSE_IDS.put(2131361917, 6);
    SPARSE_IDS.put(2131362835, 7);
    SPARSE_IDS.put(2131362531, 8);
    SPARSE_IDS.put(2131363118, 9);
    SPARSE_IDS.put(2131361913, 10);
  }

  public NotificationBinding(DataBindingComponent bindingComponent, View view) {
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 11, null, SPARSE_IDS));
  }

  private NotificationBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
    super(bindingComponent, view, 2,
        (View) bindings[10],
        (AnimatedTabView) bindings[6],
        (ConstraintLayout) bindings[0],
        (TextView) bindings[5],
        (ImageView) bindings[8],
        (LinearLayout) bindings[4],
        (SwipeRefreshLayout) bindings[1],
        (RecyclerView) bindings[7],
        (TextView) bindings[9]);
    this.contentLayout.setTag(null);
    this.emptyLayout.setTag(null);
    this.loader = (Loader) bindings[2];
    this.loader.setTag(null);
    this.errorView = (ErrorView) bindings[3];
    this.errorView.setTag(null);
    this.refreshLayout.setTag(null);
    view.setTag(2131362219, this);
    // Created before invalidateAll because the first pass hands it to errorView as the retry
    // listener.
    this.clickListener = new ClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public final void onCallbackClick(int index, View view) {
    NotificationViewModel vm = notificationViewModel;
    if (vm != null) {
      vm.loadNotifications(true);
    }
  }

  @Override
  public void executeBindings() {
    long dirty = 0;
    synchronized (this) {
      dirty = dirtyFlags;
      dirtyFlags = 0;
    }
    NotificationViewModel vm = notificationViewModel;

    Status loadingStatus = null;
    boolean isLoaded = false;
    boolean showLoader = false;
    boolean showError = false;
    List<NotificationData> listData = null;
    boolean isListEmpty = false;

    // 15 covers every stored bit, so any change re-registers the flow in slot 0 and re-reads the
    // list. A null list counts as non-empty, which keeps the empty layout hidden.
    if ((dirty & 15) != 0) {
      kotlinx.coroutines.flow.StateFlow<List<NotificationData>> notificationsFlow = vm != null ? vm.getNotificationsFlow() : null;
      ViewDataBindingKtx.updateStateFlowRegistration(this, 0, notificationsFlow);
      if (notificationsFlow != null) {
        listData = notificationsFlow.getValue();
      }

      if (listData != null) {
        isListEmpty = listData.isEmpty();
      }

      // Records the emptiness in local bit 0x20 (empty) or 0x10 (not empty) for the steps below.
      if ((dirty & 15) != 0) {
        if (isListEmpty) {
          dirty |= 0x20L;
        } else {
          dirty |= 0x10L;
        }
      }

      // 14 = 0x2 | 0x4 | 0x8, so the status is read only for a new view model, property 50 or a
      // full rebind, not when only the list emitted. At most one of the three flags becomes true,
      // and a null status leaves all of them false.
      if ((dirty & 14) != 0) {
        if (vm != null) {
          loadingStatus = vm.getLoadingStatus();
        }
        showLoader = loadingStatus == Status.LOADING;
        isLoaded = loadingStatus == Status.SUCCESS;
        showError = loadingStatus == Status.ERROR;
      }
    }

    // The empty view needs the load state even when only the list changed.
    if ((dirty & 0x20L) != 0) {
      if ((vm != null ? vm.getLoadingStatus() : loadingStatus) == Status.SUCCESS) {
        isLoaded = true;
      } else {
        isLoaded = false;
      }
    }

    // For example, an empty list with status SUCCESS makes showEmptyList true, while the same list
    // during LOADING leaves it false, so the loader shows alone.
    boolean showEmptyList = false;
    if ((dirty & 15) != 0 && isListEmpty) {
      showEmptyList = isLoaded;
    }

    // Runs only after invalidateAll. It applies insets to contentLayout with fixed flags, sizes
    // the loader, and wires the retry listener and a retry message read from a string resource.
    if ((dirty & 8) != 0) {
      dev.chrisbanes.insetter.dbx.InsetterBindingAdapter.applyInsetsFromBooleans(this.contentLayout, false, false, false, false, false, false, false, false, false, false, true, false, false, false, false, false, false);
      this.loader.setSize(80);
      this.errorView.setRetryListener(this.clickListener);
      this.errorView.setRetryMessage(this.errorView.getResources().getString(2131952162));
    }

    if ((dirty & 15) != 0) {
      ViewBindingAdapters.setVisible(this.emptyLayout, showEmptyList);
    }

    // These three views follow only the status. After a list-only emission (bit 0x1 alone) they
    // keep their previous visibility.
    if ((dirty & 14) != 0) {
      ViewBindingAdapters.setVisible(this.loader, showLoader);
      ViewBindingAdapters.setVisible(this.errorView, showError);
      ViewBindingAdapters.setVisible(this.refreshLayout, isLoaded);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x8 is in both mask 15 and mask 14, so a full rebind recomputes everything and repeats the
      // one-time setup.
      dirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int index, Object obj, int propertyId) {
    switch (index) {
    case 0:
      kotlinx.coroutines.flow.StateFlow notificationsFlow = (kotlinx.coroutines.flow.StateFlow) obj;
      if (propertyId == 0) {
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        return true;
      }
      return false;
    case 1:
      NotificationViewModel vm = (NotificationViewModel) obj;
      if (propertyId == 0) {
        synchronized (this) {
          dirtyFlags |= 0x2L;
        }
        return true;
      }
      if (propertyId == 50) {
        synchronized (this) {
          dirtyFlags |= 0x4L;
        }
        return true;
      }
      return false;
    }
    return false;
  }

  @Override
  public void setViewModel(NotificationViewModel viewModel) {
    // updateRegistration moves slot 1 to the new view model. Bit 0x2 lies in masks 15 and 14, so
    // the list, the status and all visibilities are recomputed.
    updateRegistration(1, viewModel);
    this.notificationViewModel = viewModel;
    synchronized (this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(52);
    requestRebind();
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 52) {
            setViewModel((NotificationViewModel) variable);
            return true;
        }
        return false;
    }
}
