/*
 * Binds the blocked-users screen to a ListBlockedUserViewModel and shows the list, a loader or an
 * error view depending on the view model's loading status. setViewModel registers the view model
 * as observed field 0 and sets bit 0x1. onFieldChange sets 0x1 for a whole-object change or 0x2
 * for property 50, and invalidateAll sets 0x4. executeBindings copies and clears the flags under
 * the lock. It recomputes the three visibilities when any of those bits is set, and applies window
 * insets to the root only on a full rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import viewadapters.ViewBindingAdapters;
import app.ui.feed.BaseStatusViewModel;
import app.bindingadapters.BindingAdapters;
import tiktok.video.app.data.core.Status;
import tiktok.video.app.ui.settings.blockedusers.ListBlockedUserViewModel;
import tiktok.video.app.util.view.ErrorView;
import tiktok.video.app.util.view.Loader;

public class ListBlockedUsersBindingImpl extends BlockedUsersBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slots 4 to 7 hold views without expressions. Slots 1 to 3 (the list, the loader and the
    // error view) are not in this table, and the constructor clears their tags.
    sViewsWithIds.put(2131363009, 4);
    sViewsWithIds.put(2131361934, 5);
    sViewsWithIds.put(2131363004, 6);
    sViewsWithIds.put(2131361913, 7);
  }

  /**
   * The root view, kept so executeBindings can apply insets to it.
   */
  @NonNull
  public final ConstraintLayout mboundView0;

  /**
   * The error view, which gets true only when the status is ERROR.
   */
  @Nullable
  public final ErrorView mboundView3;

  /**
   * The loader, which gets true for both LOADING and ERROR.
   */
  @Nullable
  public final Loader mboundView2;

  /**
   * Bit 0x1 means the view model was replaced or changed as a whole, 0x2 means its property 50
   * changed, and 0x4 means a full rebind. Bits 0x8 and 0x10 are set only on the local copy inside
   * executeBindings.
   */
  public long mDirtyFlags = -1L;

  public ListBlockedUsersBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }
  private ListBlockedUsersBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 reserves field 0 for observing the view model.
    super(bindingComponent, root, 1
      , (View) bindings[7]
      , (ImageView) bindings[5]
      , (RecyclerView) bindings[1]
      , (TextView) bindings[6]
      , (FrameLayout) bindings[4]
      );
    this.list.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (Loader) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (ErrorView) bindings[3];
    this.mboundView3.setTag(null);
    root.setTag(2131362219, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x4 alone passes every 0x7 test in executeBindings, so a full rebind recomputes the
        // visibilities and also applies insets.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    // Only field 0, the view model, is observed here. Any other field id reports no change.
    if (localFieldId != 0) {
        return false;
    }
    ListBlockedUserViewModel viewModel = (ListBlockedUserViewModel) variable;
    if (fieldId == 0) {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
    } else {
        // Property id 50 sets bit 0x2. Every other property id is ignored and returns false.
        if (fieldId != 50) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
    }
    return true;
  }

  @Override
  public void setViewModel(@Nullable ListBlockedUserViewModel ViewModel) {
    // Switches the field-0 observation to the new view model before storing it, so changes to the
    // old view model no longer mark this binding dirty.
    updateRegistration(0, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies listeners on this binding about property 52, then schedules a rebind.
    notifyPropertyChanged(52);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    // mViewModel comes from the parent class. If it is null, the status stays null, all three
    // comparisons are false, and every visibility call receives false.
    BaseStatusViewModel viewModel = mViewModel;
    Status viewModelLoadingStatus = null;
    boolean loaderVisible = false;
    boolean viewModelLoadingStatusEqualsStatusSUCCESS;
    boolean viewModelLoadingStatusEqualsStatusLOADING;
    boolean viewModelLoadingStatusEqualsStatusERROR;

    if ((dirtyFlags & 0x7L) != 0) {
        if (viewModel != null) {
            viewModelLoadingStatus = viewModel.getLoadingStatus();
        }
        viewModelLoadingStatusEqualsStatusSUCCESS = (viewModelLoadingStatus) == (Status.SUCCESS);
        viewModelLoadingStatusEqualsStatusLOADING = (viewModelLoadingStatus) == (Status.LOADING);
        viewModelLoadingStatusEqualsStatusERROR = (viewModelLoadingStatus) == (Status.ERROR);
        // Records in the local copy which branch the LOADING test took: 0x10 for loading, 0x8
        // otherwise.
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModelLoadingStatusEqualsStatusLOADING) {
                dirtyFlags |= 0x10L;
            } else {
                dirtyFlags |= 0x8L;
            }
        }
    } else {
        viewModelLoadingStatusEqualsStatusSUCCESS = false;
        viewModelLoadingStatusEqualsStatusERROR = false;
        viewModelLoadingStatusEqualsStatusLOADING = false;
    }
    // Example: for ERROR, the LOADING test is false, so loaderVisible takes the ERROR result,
    // which is true. For SUCCESS, both tests are false and only the list gets true.
    if ((dirtyFlags & 0x7L) != 0) {
        // the loader is shown while loading and also in the error state
        loaderVisible = viewModelLoadingStatusEqualsStatusLOADING ? true : viewModelLoadingStatusEqualsStatusERROR;
    }
    if ((dirtyFlags & 0x7L) != 0) {
        // Each view gets its own boolean: the list only on SUCCESS, and the error view only on
        // ERROR.
        ViewBindingAdapters.visibility(this.list, viewModelLoadingStatusEqualsStatusSUCCESS);
        ViewBindingAdapters.visibility(this.mboundView2, loaderVisible);
        ViewBindingAdapters.visibility(this.mboundView3, viewModelLoadingStatusEqualsStatusERROR);
    }
    // Insets are applied only on a full rebind (0x4), never on a view model change. Of the
    // positional flags, only the eleventh and the thirteenth are true.
    if ((dirtyFlags & 0x4L) != 0) {
        BindingAdapters.applyInsets(this.mboundView0, false, false, false, false, false, false, false, false, false, false, true, false, true, false, false, false, false);
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 52 is the view model's variable id, the one setViewModel announces.
        if (variableId == 52) {
            setViewModel((ListBlockedUserViewModel) variable);
            return true;
        }
        // Any other id is refused with false, and the view model is left unchanged.
        return false;
    }
}
