/*
 * Keeps the views of the fragment_sounds screen and inflates that layout into a binding: a tab
 * strip over a ViewPager2, plus a back button and a text view. A concrete subclass supplies the
 * views by position. ivBack and tvLocalSound are second names for imageView and textView, so both
 * names reach the same views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class AbstractTabsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView textView;

  @NonNull
  public final View view;

  @NonNull
  public final ViewPager2 viewPager;

  /** The back button and the stored text view (the local sound picker), under the names SoundsFragment uses. */
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvLocalSound;

  /**
   * menuIcon is stored twice (as imageView and ivBack) and title twice (as textView and
   * tvLocalSound). Subclasses must pass arguments in exactly this order.
   */
  public AbstractTabsBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull ConstraintLayout rootLayout, @NonNull ImageView menuIcon,
      @NonNull TabLayout tabLayout, @NonNull View view, @NonNull TextView title,
      @NonNull TextView textView, @NonNull ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.imageView = menuIcon;
    this.tabLayout = tabLayout;
    this.view = view;
    this.textView = title;
    this.viewPager = viewPager;
    this.ivBack = menuIcon;
    this.tvLocalSound = title;
  }

  @NonNull
  public static AbstractTabsBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the caller is left to add the root to a container.
    return ViewDataBinding.inflateInternal(inflater, tiktok.video.app.R.layout.fragment_sounds, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
