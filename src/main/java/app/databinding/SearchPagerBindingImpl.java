/*
 * Concrete search-screen binding: mapBindings fills a 17-slot array from the view tree using
 * viewIdMap, and the constructor casts each slot to the type SearchPagerBinding expects. Its only
 * binding applies window insets to the root layout on the first pass after invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.bindingadapters.BindingAdapters;

@SuppressWarnings("unchecked")
public class SearchPagerBindingImpl extends SearchPagerBinding {
  /**
   * Each id maps to one slot from 1 to 16; slot 0 is the root.
   */
  public static final SparseIntArray viewIdMap;
  static {
    viewIdMap = new SparseIntArray();
    viewIdMap.put(2131363009, 1);
        viewIdMap.put(2131362483, 2);
        viewIdMap.put(2131362109, 3);
        viewIdMap.put(2131362546, 4);
        viewIdMap.put(2131362307, 5);
        viewIdMap.put(2131361939, 6);
        viewIdMap.put(2131362494, 7);
        viewIdMap.put(2131362525, 8);
        viewIdMap.put(2131362514, 9);
        viewIdMap.put(2131362953, 10);
        viewIdMap.put(2131363243, 11);
        viewIdMap.put(2131362400, 12);
        viewIdMap.put(2131362840, 13);
        viewIdMap.put(2131363048, 14);
        viewIdMap.put(2131363049, 15);
        viewIdMap.put(2131363121, 16);
        }

  public long mDirtyFlags = -1L;

  public SearchPagerBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Seventeen slots, for the root plus sixteen mapped ids; a mapped id missing from the layout
    // leaves its slot null.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, null, viewIdMap));
  }

  private SearchPagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot numbers decide the field: ivClear comes from slot 2, ivBack from 7, ivHistory from 9
    // and ivMic from 8. The divider view comes from slot 1, the three history texts from slots 14
    // to 16, and the pager from slot 11.
    super(bindingComponent, root, 0 , (androidx.constraintlayout.widget.Barrier)bindings[6], (androidx.constraintlayout.widget.ConstraintLayout)bindings[3], (androidx.constraintlayout.widget.ConstraintLayout)bindings[0], (android.widget.EditText)bindings[5], (androidx.constraintlayout.widget.ConstraintLayout)bindings[12], (android.widget.ImageView)bindings[2], (android.widget.ImageView)bindings[7], (android.widget.ImageView)bindings[9], (android.widget.ImageView)bindings[8], (android.widget.ImageView)bindings[4], (androidx.recyclerview.widget.RecyclerView)bindings[13], (com.google.android.material.tabs.TabLayout)bindings[10], (android.view.View)bindings[1], (android.widget.TextView)bindings[14], (android.widget.TextView)bindings[15], (android.widget.TextView)bindings[16], (androidx.viewpager2.widget.ViewPager2)bindings[11]);
    this.rootLayout.setTag(null);
    root.setTag(2131362219, this);
    this.invalidateAll();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0;
    }

    // Only invalidateAll sets bit 1 and the layout has no variables, so insets are applied on the
    // first bind and after any later invalidateAll, not on other rebinds.
    if ((dirtyFlags & 1) != 0) {
      // Of the seventeen flags passed to the adapter, only the eleventh and thirteenth are true.
      BindingAdapters.applyInsets(this.rootLayout, false, false, false, false, false, false, false, false, false, false, true, false, true, false, false, false, false);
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
      // The layout has no variables, so every id is refused.
      return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
