/*
 * Builds the binding for a card item with a root ConstraintLayout, a MaterialCardView, a
 * ShapeableImageView and a TextView. The constructor maps the views into four slots, passes them
 * to MaterialCardBinding and registers itself on the root. The layout has no binding expressions,
 * so executeBindings only clears the single dirty bit that invalidateAll sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

public class CardItemBindingImpl extends MaterialCardBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slots 1 to 3 hold the card, the image and the text. Slot 0 is the root, which the
    // constructor passes on as rootLayout.
    sViewsWithIds.put(2131362212, 1);
    sViewsWithIds.put(2131362555, 2);
    sViewsWithIds.put(2131363116, 3);
  }

  /**
   * All bits start set, so the binding is pending until invalidateAll narrows the flags to 0x1.
   */
  public long mDirtyFlags = -1L;

  public CardItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }
  private CardItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (ConstraintLayout) bindings[0]
      , (MaterialCardView) bindings[1]
      , (ShapeableImageView) bindings[2]
      , (TextView) bindings[3]
      );
    // Resets the root view's tag once mapping is done. The binding then stores itself on the root
    // under a separate tag key.
    this.rootLayout.setTag(null);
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
  public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0L;
    }
  }

  /**
   * Accepts any id and any value without storing either one, so every call returns true.
   */
  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    return variableSet;
  }
}
