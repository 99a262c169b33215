/*
 * Builds the binding for a form layout with an EditText, a FrameLayout, two ImageViews, a
 * ProgressBar and a Barrier. Its only bound behaviour is window insets. There are no variables, so
 * setVariable and onFieldChange refuse everything, and the dirty state is the single bit 0x1 set
 * by invalidateAll. executeBindings applies insets to the root and to ivBack once for each full
 * rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.bindingadapters.BindingAdapters;

public class LoadingFormBindingImpl extends LoadingFormBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slots 2 to 6 come from this table and slot 0 is the root. Slot 1, ivBack, is not listed
    // here, and its tag is cleared in the constructor.
    sViewsWithIds.put(2131362404, 2);
    sViewsWithIds.put(2131362299, 3);
    sViewsWithIds.put(2131361940, 4);
    sViewsWithIds.put(2131362542, 5);
    sViewsWithIds.put(2131362757, 6);
  }

  public long mDirtyFlags = -1L;

  public LoadingFormBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }
  private LoadingFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (Barrier) bindings[4]
      , (ConstraintLayout) bindings[0]
      , (EditText) bindings[3]
      , (FrameLayout) bindings[2]
      , (ImageView) bindings[1]
      , (ImageView) bindings[5]
      , (ProgressBar) bindings[6]
      );
    this.rootLayout.setTag(null);
    // ivBack is the second view that executeBindings writes to, so its tag is reset just like the
    // root's.
    this.ivBack.setTag(null);
    root.setTag(2131362219, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

  @Override
  protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      // Copies and clears the flags under the lock, so a rebind requested while this runs sets
      // fresh bits instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    if ((dirtyFlags & 0x1L) != 0) {
        // Both calls run only on a full rebind. The root gets the thirteenth flag set and ivBack
        // the eleventh, so each view is passed a different inset setting.
        BindingAdapters.applyInsets(this.rootLayout, false, false, false, false, false, false, false, false, false, false, false, false, true, false, false, false, false);
        BindingAdapters.applyInsets(this.ivBack, false, false, false, false, false, false, false, false, false, false, true, false, false, false, false, false, false);
    }
  }
}
