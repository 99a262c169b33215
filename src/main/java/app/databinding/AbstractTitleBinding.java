/*
 * Holds a single title text view, which a concrete subclass supplies after inflating; the
 * remaining arguments go to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractTitleBinding extends ViewDataBinding {
  @NonNull
  public final TextView title;

  public AbstractTitleBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
  }
}
