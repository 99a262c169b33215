/*
 * Concrete binding that collects a root ConstraintLayout and five child views through an
 * id-to-slot map and passes them to ItemListBinding. Its only binding work is one
 * BindingAdapters.applyInsets call on the root layout. No variables or observed fields exist to
 * set other bits, so that call runs only on a rebind that follows invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.bindingadapters.BindingAdapters;

public class RecyclerFragmentBinding extends ItemListBinding {
  /**
   * Five child ids map to slots 1 to 5; slot 0 is the root, hence a count of 6.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131363009, 1);
    sViewsWithIds.put(2131362483, 2);
    sViewsWithIds.put(2131363172, 3);
    sViewsWithIds.put(2131362830, 4);
    sViewsWithIds.put(2131363119, 5);
  }

  public long mDirtyFlags = -1L;

  public RecyclerFragmentBinding(@NonNull final DataBindingComponent bindingComponent,
      @NonNull final View root) {
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  private RecyclerFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // After the count, the arguments are slots 0, 2, 4, 1, 5 and 3, in the order ItemListBinding's
    // constructor takes them.
    super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (ImageView) bindings[2],
        (RecyclerView) bindings[4], (View) bindings[1], (TextView) bindings[5], (TextView) bindings[3]);
    this.rootLayout.setTag(null);
    // tags the root view with this binding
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
  public boolean setVariable(int variableId, @Nullable final Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    // Bit 0x1 is set only by invalidateAll, which the constructor calls. The call therefore runs
    // once after construction and again after each later invalidateAll. Of the seventeen flags,
    // the eleventh and thirteenth are true and all others false.
    if ((dirtyFlags & 0x1L) != 0) {
      BindingAdapters.applyInsets(this.rootLayout, false, false, false, false, false, false, false, false, false, false, true, false, true, false, false, false, false);
    }
  }
}
