/*
 * Holds the views of one language list row: the root layout and two text views, plus a bindable
 * Language that a subclass's setLanguage fills. inflate hands layout creation to the data binding
 * library, which constructs the concrete subclass.
 */
package app.databinding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import tiktok.video.app.ui.feed.model.Language;

public abstract class LanguageItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView codeText;

  @Bindable
  public Language language;

  /**
   * Arguments arrive in layout order, so productTable becomes nameText and addProductImage becomes
   * codeText despite their names.
   */
  public LanguageItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ShapeableImageView bar, TextView productTable,
      TextView addProductImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.nameText = productTable;
    this.codeText = addProductImage;
  }

  public abstract void setLanguage(@Nullable Language language);

  public static LanguageItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // The layout is given as a raw resource id, and the default DataBindingComponent is passed
    // through.
    return ViewDataBinding.inflateInternal(inflater, 2131558552, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
