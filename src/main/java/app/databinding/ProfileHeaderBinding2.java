/*
 * Concrete binding for a card layout with seven child views. It collects them from the inflated
 * tree through an id-to-slot map, hands them to AbstractCardBinding by position, and then keeps
 * only a dirty-flag word. No variables are declared and executeBindings sets no view, so the views
 * keep whatever the layout or callers give them.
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

public class ProfileHeaderBinding2 extends AbstractCardBinding {
  /**
   * Slots 1 to 7 each hold one child view and slot 0 holds the root, which gives the count of 8
   * passed to mapBindings.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131362515, 1);
    sViewsWithIds.put(2131363172, 2);
    sViewsWithIds.put(2131363114, 3);
    sViewsWithIds.put(2131362655, 4);
    sViewsWithIds.put(2131362039, 5);
    sViewsWithIds.put(2131362001, 6);
    sViewsWithIds.put(2131362043, 7);
  }

  public long mDirtyFlags = -1L;

  public ProfileHeaderBinding2(@NonNull final DataBindingComponent bindingComponent,
      @NonNull final View root) {
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }

  private ProfileHeaderBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order is not argument order: title is slot 6, subtitle 5, divider 7, icon 1, separator
    // 4, count 3 and label 2.
    super(bindingComponent, root, 0, (TextView) bindings[6], (TextView) bindings[5], (View) bindings[7],
        (ImageView) bindings[1], (View) bindings[4], (TextView) bindings[3], (TextView) bindings[2]);
    ((ConstraintLayout) bindings[0]).setTag(null);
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
    synchronized(this) {
      mDirtyFlags = 0L;
    }
  }
}
