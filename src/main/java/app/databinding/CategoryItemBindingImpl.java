/*
 * Binds one category list row: a root ConstraintLayout, an image and a title, all drawn from a
 * Category. setCategory or setVariable stores the category, sets a dirty bit and asks for a
 * rebind. executeBindings later takes and clears the bits under the lock, reads the category's
 * checked flag, image URL and name, and pushes them into the views. Bit 1 marks a new category and
 * bit 2 a full invalidation, and either bit triggers the same full pass.
 */
package app.databinding;

import android.os.Build;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import viewadapters.ViewBindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;

@SuppressWarnings("unchecked")
public class CategoryItemBindingImpl extends AbstractCategoryItemBinding {
  /**
   * Starts with every bit set, but the constructor's invalidateAll replaces it with 2 before any
   * binding runs.
   */
  public long mDirtyFlags = -1L;

  public CategoryItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills a three-slot array from the inflated tree; the private constructor casts
    // slot 0 to the root layout, slot 1 to the image and slot 2 to the title.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
  }

  private CategoryItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0 , (ConstraintLayout)bindings[0], (com.google.android.material.imageview.ShapeableImageView)bindings[1], (android.widget.TextView)bindings[2]);
    this.rootLayout.setTag(null);
    this.iconImage.setTag(null);
    this.titleText.setTag(null);
    // Stores this binding on the root view under a fixed tag key, so the view can later be mapped
    // back to its binding.
    root.setTag(2131362219, this);
    // Schedules the first bind even before any category has been set.
    this.invalidateAll();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot and clear under the lock, so a setCategory arriving mid-bind sets a fresh bit and
    // gets its own pass instead of being wiped.
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0;
    }
    boolean category1 = false;
    String category0_imageUrl = null;
    int iconImageAndroidColorTransparentIconImageAndroidColor2 = 0;
    String category0CategoryName = null;
    tiktok.video.app.ui.feed.model.Category category = this.category;

    // Mask 3 covers bit 1 from setCategory and bit 2 from invalidateAll. With a null category the
    // defaults stay, so the title and image URL get null and the tint takes the unchecked color.
    long dirtyFlags_3 = dirtyFlags & 3;
    if (dirtyFlags_3 != 0) {



            if (category != null) {
        // read category.checked
        category1 = category.isChecked();
        // read category.imageUrl
        category0_imageUrl = category.getImageUrl();
        // read category.categoryName
        category0CategoryName = category.getCategoryName();
      }
        if((dirtyFlags_3) != 0) {
            if(category1) {
                dirtyFlags |= 8L;
            }
            else {
                dirtyFlags |= 4L;
            }
        }


        // a checked category gets a transparent tint
        iconImageAndroidColorTransparentIconImageAndroidColor2 = category1
            ? androidx.databinding.ViewDataBinding.getColorFromResource(iconImage, android.R.color.transparent)
            : androidx.databinding.ViewDataBinding.getColorFromResource(iconImage, 2131099720);
    }
    if ((dirtyFlags & 3) != 0) {

        // Image tint lists exist only from API 21, so older devices skip the tint and keep the
        // image's own colors.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            this.iconImage.setImageTintList(android.content.res.ColorStateList.valueOf(iconImageAndroidColorTransparentIconImageAndroidColor2));
        }
      // Centre-crops the image loaded from the URL, passing null for the adapter's three middle
      // arguments.
      ViewBindingAdapters.loadImage(this.iconImage, category0_imageUrl, null, null, null, android.widget.ImageView.ScaleType.CENTER_CROP);
      TextViewBindingAdapter.setText(this.titleText, category0CategoryName);
    }
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        mDirtyFlags = 2L;
    }
    this.requestRebind();
  }
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  @Override
  public void setCategory(@Nullable tiktok.video.app.ui.feed.model.Category Category) {
    // The field is written before the lock is taken; only the dirty bit is guarded.
    this.category = Category;
    synchronized (this) {
        mDirtyFlags |= 1L;
    }
      // Property id 8 is the same id that setVariable routes to this setter.
      notifyPropertyChanged(8);
      this.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Only variable id 8 is accepted; any other id returns false, so the caller knows this layout
    // has no such variable.
    if (8 == variableId) {
      setCategory((tiktok.video.app.ui.feed.model.Category) variable);
      return true;
    }
    return false;
  }
}
