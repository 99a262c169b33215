/*
 * Abstract base binding whose only view is a single TextView, which the constructor stores once as
 * labelText.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LabelBinding extends ViewDataBinding {
  public static final int version;

  @NonNull
  public final TextView labelText;

  static {
    version = 0;
  }

  public LabelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView labelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelText = labelText;
  }
}
