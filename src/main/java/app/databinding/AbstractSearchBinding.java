/*
 * Holds the search screen's back button, text field, clear button and result list for a concrete
 * subclass that finds them in the inflated tree. The static inflate builds a binding from a fixed
 * layout resource with no parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractSearchBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView clearButton;

  @NonNull
  public final RecyclerView resultList;

  @NonNull
  public final EditText searchField;

  /**
   * searchBar is accepted but not stored. Arguments are positional, so subclasses must
   * keep this order.
   */
  public AbstractSearchBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull ImageView back, @NonNull ConstraintLayout searchBar,
      @NonNull EditText searchField, @NonNull ImageView clearButton,
      @NonNull RecyclerView resultList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = back;
    this.searchField = searchField;
    this.clearButton = clearButton;
    this.resultList = resultList;
  }

  /**
   * Inflates with a null parent, attachToRoot false and a null binding component instead of the
   * default. The returned root has no parent layout parameters, and the caller must add it to a
   * container.
   */
  public static AbstractSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.inflateInternal(inflater, 2131558558, null, false, null);
  }
}
