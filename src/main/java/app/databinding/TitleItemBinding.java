/*
 * Concrete binding for a layout whose root is a single TextView. That root becomes
 * AbstractTitleBinding's title and is tagged with the binding, and a dirty-flag word tracks
 * pending rebinds. No variables exist, so executeBindings only clears the flags.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class TitleItemBinding extends AbstractTitleBinding {
  public long mDirtyFlags = -1L;

  public TitleItemBinding(@NonNull final DataBindingComponent bindingComponent,
      @NonNull final View root) {
    // One slot and no id map: the root is slot 0 and must be a TextView, or the cast fails when
    // the binding is built.
    super(bindingComponent, root, 0,
        (TextView) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);
    this.title.setTag(null);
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
