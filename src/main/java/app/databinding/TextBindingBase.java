/*
 * Abstract binding for a layout with a single TextView, inflated from a layout id through the
 * default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextBindingBase extends ViewDataBinding {

  public final TextView textView;

  public TextBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }

  public static final int NO_ID = 0;

  /**
   * With attachToRoot true, the inflated view is also added to root.
   */
  public static TextBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, 2131558532, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
