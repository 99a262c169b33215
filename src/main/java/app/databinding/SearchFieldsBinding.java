/*
 * Abstract base binding for a search form with a back button, a submit button, two EditTexts, a
 * results list and a title text. The constructor receives thirteen views, among them four
 * Guidelines, two LinearLayouts and a second title text, and keeps six as public final fields.
 * inflate builds the binding from its layout via inflateInternal with no binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class SearchFieldsBinding extends ViewDataBinding {
  public static final int version;

  @NonNull
  public final AppCompatImageButton backButton;

  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final EditText nameInput;

  @NonNull
  public final RecyclerView resultsList;

  @NonNull
  public final MaterialTextView titleText;

  static {
    version = 0;
  }

  public SearchFieldsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton backButton, MaterialButton submitButton, EditText searchInput,
      EditText nameInput, Guideline guideline100, Guideline guideline50, Guideline guideline0,
      Guideline guideline75, LinearLayout hideView, LinearLayout showView, MaterialTextView title,
      RecyclerView resultsList, MaterialTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.submitButton = submitButton;
    this.searchInput = searchInput;
    this.nameInput = nameInput;
    this.resultsList = resultsList;
    this.titleText = titleText;
  }

  /**
   * The data binding mapper chooses the concrete subclass from the layout id, and the inflated
   * view is added to root only when attachToRoot is true.
   */
  public static SearchFieldsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, 2131558473, root, attachToRoot, null);
  }
}
