/*
 * Concrete binding over AbstractCategoryHeaderBinding for a layout with a root ConstraintLayout,
 * plus an image and a text view located by id. It binds no values. The dirty flag exists only so
 * invalidateAll and executeBindings can follow the library's rebind cycle, and setVariable rejects
 * every variable.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unchecked")
public class ProfileHeaderBindingImpl extends AbstractCategoryHeaderBinding {
  /**
   * Maps the two view ids to slots 1 and 2; slot 0 holds the root.
   */
  public static final SparseIntArray viewIdMap;
  static {
    viewIdMap = new SparseIntArray();
    viewIdMap.put(2131362555, 1);
        viewIdMap.put(2131363027, 2);
        }

  public long mDirtyFlags = -1L;

  public ProfileHeaderBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIdMap));
  }

  private ProfileHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 1 must hold a ShapeableImageView and slot 2 a TextView, or these casts throw
    // ClassCastException.
    super(bindingComponent, root, 0 , (ConstraintLayout)bindings[0], (com.google.android.material.imageview.ShapeableImageView)bindings[1], (android.widget.TextView)bindings[2]);
    this.rootLayout.setTag(null);
    root.setTag(2131362219, this);
    this.invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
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
        mDirtyFlags = 1L;
    }
    this.requestRebind();
  }
  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returning false tells the caller that no variable with that id exists in this layout.
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
