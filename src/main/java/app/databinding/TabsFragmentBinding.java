/*
 * Concrete binding for the tabs screen. It collects the root and six child views through an
 * id-to-slot map and passes them in AbstractTabsBinding's parameter order. No variables are
 * declared, so invalidateAll only schedules a rebind and executeBindings only clears the dirty
 * flags.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public class TabsFragmentBinding extends AbstractTabsBinding {
  /**
   * Six child ids take slots 1 to 6 and the root takes slot 0, which matches the count of 7 passed
   * to mapBindings.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131363009, 1);
    sViewsWithIds.put(2131362483, 2);
    sViewsWithIds.put(2131363172, 3);
    sViewsWithIds.put(2131363109, 4);
    sViewsWithIds.put(2131362954, 5);
    sViewsWithIds.put(2131363244, 6);
  }

  public long mDirtyFlags = -1L;

  public TabsFragmentBinding(@NonNull final DataBindingComponent bindingComponent,
      @NonNull final View root) {
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }

  private TabsFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots by argument: root 0, menu icon 2, tab layout 5, view 1, title 4, text view 3, pager 6.
    // The superclass stores the title in both textView and tvLocalSound.
    super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (ImageView) bindings[2],
        (TabLayout) bindings[5], (View) bindings[1], (TextView) bindings[4], (TextView) bindings[3],
        (ViewPager2) bindings[6]);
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
    synchronized(this) {
      mDirtyFlags = 0L;
    }
  }
}
