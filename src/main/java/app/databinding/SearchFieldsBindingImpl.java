/*
 * Builds the search form binding. mapBindings fills fourteen slots from the id table. The
 * constructor passes the thirteen non-root views to SearchFieldsBinding in that class's parameter
 * order, then registers itself on the root view. There are no binding expressions, so setVariable
 * and onFieldChange always return false, and executeBindings only clears the single dirty bit that
 * invalidateAll set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public class SearchFieldsBindingImpl extends SearchFieldsBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Every non-root view has an entry, covering slots 1 to 13. Slot 0 is the root
    // ConstraintLayout.
    sViewsWithIds.put(2131362419, 1);
    sViewsWithIds.put(2131362418, 2);
    sViewsWithIds.put(2131362420, 3);
    sViewsWithIds.put(2131362416, 4);
    sViewsWithIds.put(2131361981, 5);
    sViewsWithIds.put(2131362772, 6);
    sViewsWithIds.put(2131362604, 7);
    sViewsWithIds.put(2131362301, 8);
    sViewsWithIds.put(2131362612, 9);
    sViewsWithIds.put(2131362310, 10);
    sViewsWithIds.put(2131363169, 11);
    sViewsWithIds.put(2131362848, 12);
    sViewsWithIds.put(2131361988, 13);
  }

  public long mDirtyFlags = -1L;

  public SearchFieldsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
  }
  private SearchFieldsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts follow the base constructor's parameter order, not slot order. For example, the
    // back button is slot 5 and the submit button is slot 13. Changing a view means updating both
    // the table and the matching cast.
    super(bindingComponent, root, 0
      , (AppCompatImageButton) bindings[5]
      , (MaterialButton) bindings[13]
      , (EditText) bindings[8]
      , (EditText) bindings[10]
      , (Guideline) bindings[4]
      , (Guideline) bindings[2]
      , (Guideline) bindings[1]
      , (Guideline) bindings[3]
      , (LinearLayout) bindings[7]
      , (LinearLayout) bindings[9]
      , (MaterialTextView) bindings[6]
      , (RecyclerView) bindings[12]
      , (MaterialTextView) bindings[11]
      );
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Stores the binding on the root under the binding tag key, so it can be retrieved from that
    // view later.
    root.setTag(2131362219, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // One bit is enough because executeBindings does no work on the views.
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
  public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0L;
    }
  }
}
