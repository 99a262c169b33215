/*
 * Concrete binding for a layout whose root is itself the label text view. It passes that root to
 * LabelBinding, tags the root with the binding, and keeps a dirty-flag word. No variables are
 * declared, so each rebind only clears the flags.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemTitleBinding extends LabelBinding {
  public long mDirtyFlags = -1L;

  public ItemTitleBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
    // mapBindings is asked for one slot and no id map. Slot 0, the root, is then the only entry,
    // and it must be a TextView or the cast throws.
    super(bindingComponent, root, 0,
        (TextView) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);
    this.labelText.setTag(null);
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
