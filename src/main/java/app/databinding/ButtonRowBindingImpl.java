/*
 * Builds the binding for a layout with two MaterialButtons, an ImageView and a TextView. It finds
 * those views through the id table, hands them to the ButtonsBinding fields and registers itself
 * on the root view. The layout has no variables and observes nothing, so the dirty state is a
 * single bit: invalidateAll sets it, hasPendingBindings reports it and executeBindings clears it
 * without touching any view.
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

import com.google.android.material.button.MaterialButton;

public class ButtonRowBindingImpl extends ButtonsBinding {

  /**
   * Maps each view id without binding expressions to its slot in the bindings array. mapBindings
   * fills slots 1 to 4 from this table, and slot 0 is the root ConstraintLayout.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(2131361960, 1);
    sViewsWithIds.put(2131361962, 2);
    sViewsWithIds.put(2131361959, 3);
    sViewsWithIds.put(2131362050, 4);
  }

  /**
   * Starts with every bit set, so a binding counts as pending until the constructor's
   * invalidateAll narrows the flags to 0x1.
   */
  public long mDirtyFlags = -1L;

  public ButtonRowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: the root plus the four mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }
  private ButtonRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 means no observable objects are registered. Slots 3 and 4 are the
    // two buttons.
    super(bindingComponent, root, 0
      , (MaterialButton) bindings[3]
      , (ImageView) bindings[1]
      , (TextView) bindings[2]
      , (MaterialButton) bindings[4]
      );
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Stores this binding on the root under the binding tag key, so it can be fetched again from
    // that view.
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

  /**
   * There is nothing to bind. Clearing the flags is the only effect, and it makes
   * hasPendingBindings return false until the next invalidateAll.
   */
  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0L;
    }
  }
}
