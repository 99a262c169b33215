/*
 * A concrete binding for a layout with no variables and no observed fields. It only casts the four
 * views that mapBindings finds, with slot 0 as the tagged root and slots 1 to 3 by id, and it
 * keeps the dirty-flag cycle that ViewDataBinding expects.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemBinding extends AbstractHeaderBinding {

  public static final SparseIntArray SPARSE_IDS = new SparseIntArray();
  public long dirtyFlags = -1L;

  static {
    SPARSE_IDS.put(2131362515, 1);
    SPARSE_IDS.put(2131363150, 2);
    SPARSE_IDS.put(2131362504, 3);
  }

  public ItemBinding(DataBindingComponent bindingComponent, View view) {
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, SPARSE_IDS));
  }

  private ItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
    super(bindingComponent, view, 0,
        (ConstraintLayout) bindings[0],
        (ImageView) bindings[3],
        (ImageView) bindings[1],
        (TextView) bindings[2]);
    this.rootLayout.setTag(null);
    view.setTag(2131362219, this);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0;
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
      dirtyFlags = 1L;
    }
    requestRebind();
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

  @Override
  public boolean onFieldChange(int index, Object obj, int propertyId) {
    return false;
  }
}
