package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * Binding for the search pager. Several fields are filled from parameters with other names, so the
 * field name is the one to trust.
 */
public abstract class SearchPagerBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView topIcon;

  @NonNull
  public final ImageView bottomIcon;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ImageView clearIcon;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final ViewPager2 pager;

  /**
   * The divider barrier, header, bar image and productTable-style names are positional; only some
   * are kept.
   */
  public SearchPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier divider, ConstraintLayout header, ConstraintLayout rootLayout, EditText searchInput,
      ConstraintLayout contentLayout, ImageView topIcon, ImageView bottomIcon, ImageView backIcon,
      ImageView clearIcon, ImageView bar, RecyclerView recyclerView, TabLayout tabLayout,
      View quantityText, TextView productTable, TextView addProductImage, TextView addButton,
      ViewPager2 pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.searchInput = searchInput;
    this.contentLayout = contentLayout;
    this.topIcon = topIcon;
    this.bottomIcon = bottomIcon;
    this.backIcon = backIcon;
    this.clearIcon = clearIcon;
    this.recyclerView = recyclerView;
    this.tabLayout = tabLayout;
    // The field named divider takes the plain view passed as quantityText, not the Barrier
    // parameter named divider.
    this.divider = quantityText;
    // titleText, subtitleText and emptyText take productTable, addProductImage and addButton in
    // that order.
    this.titleText = productTable;
    this.subtitleText = addProductImage;
    this.emptyText = addButton;
    this.pager = pager;
  }
}
