/*
 * A concrete binding for a tab screen layout with a TabLayout and a ViewPager2. It binds no
 * variables or observed fields, so its only work is casting the seven mapped views and keeping the
 * dirty-flag cycle.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public class TabsBinding extends AbstractTabsBinding {

  /**
   * Slots 1 to 6 are found by view id; slot 0 is the tagged root, whose tag the constructor
   * clears.
   */
  public static final SparseIntArray SPARSE_IDS = new SparseIntArray();
  public long dirtyFlags = -1L;

  static {
    SPARSE_IDS.put(2131363009, 1);
    SPARSE_IDS.put(2131362483, 2);
    SPARSE_IDS.put(2131363172, 3);
    SPARSE_IDS.put(2131363109, 4);
    SPARSE_IDS.put(2131362954, 5);
    SPARSE_IDS.put(2131363244, 6);
  }

  public TabsBinding(DataBindingComponent bindingComponent, View view) {
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, null, SPARSE_IDS));
  }

  private TabsBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
    // A local field count of 0 matches onFieldChange having no slots to observe.
    super(bindingComponent, view, 0,
        (ConstraintLayout) bindings[0],
        (ImageView) bindings[2],
        (TabLayout) bindings[5],
        (View) bindings[1],
        (TextView) bindings[4],
        (TextView) bindings[3],
        (ViewPager2) bindings[6]);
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
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // The layout declares no variables.
    return false;
  }

  @Override
  public boolean onFieldChange(int index, Object obj, int propertyId) {
    // No observable fields are bound in this layout.
    return false;
  }
}
