/*
 * Concrete binding for the overlay row. It maps four view ids to array slots, hands the views to
 * OverlayItemBinding, and keeps a dirty flag only so the library's pending-binding checks work.
 * The layout has no expressions, so executeBindings just clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unchecked")
public class OverlayItemBindingImpl extends OverlayItemBinding {
  /**
   * Maps each view id to its slot in the bindings array; slot 0 is left for the root layout.
   */
  public static final SparseIntArray viewIdMap;
  static {
    viewIdMap = new SparseIntArray();
    viewIdMap.put(2131362565, 1);
        viewIdMap.put(2131362526, 2);
        viewIdMap.put(2131362540, 3);
        viewIdMap.put(2131363188, 4);
        }

  public long mDirtyFlags = -1L;

  public OverlayItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: the root plus the four ids in viewIdMap.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIdMap));
  }

  private OverlayItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots 2 and 1 become leftIcon and rightIcon, slot 3 fills the extra ImageView argument, and
    // slot 4 becomes the title.
    super(bindingComponent, root, 0 , (android.widget.ImageView)bindings[2], (android.widget.ImageView)bindings[3], (android.widget.ImageView)bindings[1], (com.google.android.material.textview.MaterialTextView)bindings[4]);
    ((ConstraintLayout)bindings[0]).setTag(null);
    root.setTag(2131362219, this);
    this.invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
        // Nothing is bound, so the pass only clears the flag that invalidateAll set.
        mDirtyFlags = 0;
    }
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        // hasPendingBindings reports true from here until the next executeBindings runs.
        mDirtyFlags = 1L;
    }
    this.requestRebind();
  }
  /**
   * The layout declares no variables, so every variable is accepted and ignored.
   */
  @Override
  public boolean setVariable(int variableId, Object variable) {
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
