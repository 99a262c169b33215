/*
 * Holds the views of the search screen: the input field, icon buttons, history list, tabs, pager
 * and history texts. The constructor takes views in the order the implementation's bindings array
 * supplies them and stores them under the names the search code uses, so parameter names and field
 * names differ. flSearchHistory is a second name for contentLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class SearchPagerBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivHistory;

  @NonNull
  public final ImageView ivMic;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView tvClearHistory;

  @NonNull
  public final TextView tvCloseHistory;

  @NonNull
  public final TextView tvNoSearch;

  @NonNull
  public final ViewPager2 pager;

  /** The search history panel: the content layout under the name the history code uses. */
  @NonNull
  public final ConstraintLayout flSearchHistory;

  /**
   * Parameters map to fields as follows: topIcon becomes ivClear, bottomIcon becomes ivBack,
   * backIcon becomes ivHistory and clearIcon becomes ivMic. quantityText becomes divider, and
   * productTable, addProductImage and addButton become the three history texts in that order.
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
    this.ivClear = topIcon;
    this.ivBack = bottomIcon;
    this.ivHistory = backIcon;
    this.ivMic = clearIcon;
    this.recyclerView = recyclerView;
    this.tabLayout = tabLayout;
    // The divider field is typed View and receives quantityText; the Barrier parameter named
    // divider is a different object.
    this.divider = quantityText;
    this.tvClearHistory = productTable;
    this.tvCloseHistory = addProductImage;
    this.tvNoSearch = addButton;
    this.pager = pager;
    // Same object as contentLayout, so hiding the history panel hides the content layout too.
    this.flSearchHistory = contentLayout;
  }

  public static SearchPagerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // The library resolves this layout id and builds the concrete binding with the default
    // component.
    return ViewDataBinding.inflateInternal(inflater, 2131558497, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
