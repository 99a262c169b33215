/*
 * Keeps typed references to the views of a card row for a concrete subclass that takes them from
 * an inflated tree. Two of the text views are optional and may be null; the rest are required.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractCardBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final View separator;

  /**
   * Unlike the other fields, subtitle and title may be null, so callers must check them before
   * use.
   */
  @Nullable
  public final TextView subtitle;

  @Nullable
  public final TextView title;

  @NonNull
  public final TextView countText;

  /**
   * The parameter order differs from the field order, with title and subtitle first and labelText
   * last. Subclasses pass views by position, so reordering these parameters breaks every caller
   * without a compile error when the types match.
   */
  public AbstractCardBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @Nullable TextView title, @Nullable TextView subtitle,
      @NonNull View divider, @NonNull ImageView icon, @NonNull View separator,
      @NonNull TextView countText, @NonNull TextView labelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.subtitle = subtitle;
    this.divider = divider;
    this.icon = icon;
    this.separator = separator;
    this.countText = countText;
    this.labelText = labelText;
  }
}
