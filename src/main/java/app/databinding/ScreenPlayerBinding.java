/*
 * Concrete binding for a MotionLayout screen with buttons, dividers, text views and a fragment
 * container. It pulls eleven views out of the inflated tree, passes them to ProfileHeaderBinding
 * in that constructor's order, and keeps a dirty-flag word. With no variables, and an
 * executeBindings that only clears flags, a rebind never changes a view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textview.MaterialTextView;

public class ScreenPlayerBinding extends ProfileHeaderBinding {
  /**
   * Ten child ids map to slots 1 to 10. With the root at slot 0, the array passed to the private
   * constructor has 11 entries.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131361986, 1);
    sViewsWithIds.put(2131363111, 2);
    sViewsWithIds.put(2131362002, 3);
    sViewsWithIds.put(2131362216, 4);
    sViewsWithIds.put(2131363126, 5);
    sViewsWithIds.put(2131362217, 6);
    sViewsWithIds.put(2131361995, 7);
    sViewsWithIds.put(2131362703, 8);
    sViewsWithIds.put(2131363132, 9);
    sViewsWithIds.put(2131362000, 10);
  }

  public long mDirtyFlags = -1L;

  public ScreenPlayerBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
  }

  private ScreenPlayerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The arguments take slots 1, 7, 10, 3, then the root at slot 0 as the MotionLayout, then 4,
    // 6, 8, 2, 5 and 9. A view moved to another slot in the id map must be moved in this list too.
    super(bindingComponent, root, 0, (AppCompatImageButton) bindings[1], (MaterialButton) bindings[7],
        (FloatingActionButton) bindings[10], (MaterialButton) bindings[3], (MotionLayout) bindings[0],
        (MaterialDivider) bindings[4], (MaterialDivider) bindings[6], (FragmentContainerView) bindings[8],
        (MaterialTextView) bindings[2], (MaterialTextView) bindings[5], (MaterialTextView) bindings[9]);
    this.motionLayout.setTag(null);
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
