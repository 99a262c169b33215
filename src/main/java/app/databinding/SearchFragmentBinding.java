/*
 * Concrete search-screen binding. It finds the root and five child views through an id-to-slot map
 * and hands the five children to AbstractSearchBinding. It keeps a dirty-flag word that
 * invalidateAll sets and executeBindings clears. No variables are declared, and no view changes on
 * a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class SearchFragmentBinding extends AbstractSearchBinding {
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131362483, 1);
    sViewsWithIds.put(2131362109, 2);
    sViewsWithIds.put(2131362019, 3);
    sViewsWithIds.put(2131362308, 4);
    sViewsWithIds.put(2131362829, 5);
  }

  public long mDirtyFlags = -1L;

  public SearchFragmentBinding(@NonNull final DataBindingComponent bindingComponent,
      @NonNull final View root) {
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  private SearchFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots map to arguments as back 3, search bar 2, search field 4, clear button 1 and result
    // list 5. The superclass drops the search bar, and the root at slot 0 only has its tag
    // cleared.
    super(bindingComponent, root, 0, (ImageView) bindings[3], (ConstraintLayout) bindings[2],
        (EditText) bindings[4], (ImageView) bindings[1], (RecyclerView) bindings[5]);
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
    // Returns true for every id without storing anything, since this binding keeps no variables.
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
