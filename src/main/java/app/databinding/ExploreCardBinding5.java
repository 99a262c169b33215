/*
 * Binds a Card to an explore card layout. setCard stores the card and marks bit 0x1, invalidateAll
 * marks 0x2, and executeBindings turns either mark into text and visibility for two text views.
 * The title is shown only when it is non-null and non-empty, and the other view is shown only when
 * that title is visible and the card has a deep link. Flags are read and cleared under the
 * object's lock, so a mark made by a setter on another thread is not lost between the two steps.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import tiktok.video.app.ui.explore.model.Card;
import viewadapters.ViewBindingAdapters;

public class ExploreCardBinding5 extends ExploreCardBinding4 {
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131362845, 3);
  }

  public long mDirtyFlags = -1L;

  public ExploreCardBinding5(@NonNull final DataBindingComponent bindingComponent,
      @NonNull final View root) {
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private ExploreCardBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (RecyclerView) bindings[3],
        (TextView) bindings[2], (TextView) bindings[1]);
    this.rootLayout.setTag(null);
    this.titleText.setTag(null);
    this.subtitleText.setTag(null);
    // tags the root view with this binding
    root.setTag(2131362219, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable final Object variable)  {
    boolean variableSet = true;
    // Only id 5 is accepted, and its value must be a Card or null, otherwise the cast throws. Any
    // other id returns false.
    if (5 == variableId) {
      setCard((Card) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setCard(@Nullable Card card) {
    this.mCard = card;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Raises property 5 for listeners. requestRebind then schedules executeBindings, which reads
    // mCard.
    notifyPropertyChanged(5);
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    // The bits from 0x4 to 0x20 exist only in the local copy. 0x20 or 0x10 records whether the
    // title is non-null, and 0x8 or 0x4 records whether it is visible.
    Card card = mCard;
    boolean hasDeepLink = true;
    boolean actionVisible = false;
    long cardFlags = dirtyFlags & 0x3L;
    String cardTitle;
    boolean titleNotNull;
    if (cardFlags != 0) {
      if (card != null) {
        cardTitle = card.getTitle();
      } else {
        cardTitle = null;
      }
      titleNotNull = cardTitle != null;
      if (cardFlags != 0) {
        if (titleNotNull) {
          dirtyFlags |= 0x20L;
        } else {
          dirtyFlags |= 0x10L;
        }
      }
    } else {
      cardTitle = null;
      titleNotNull = false;
    }

    boolean titleVisible;
    if ((dirtyFlags & 0x20L) != 0) {
      // For example, the title "Top" gives titleVisible true, while "" gives false. With a null
      // title, bit 0x20 is never set, so isEmpty is not reached.
      titleVisible = !(cardTitle != null ? cardTitle.isEmpty() : false);
    } else {
      titleVisible = false;
    }

    long titleFlags = dirtyFlags & 0x3L;
    if (titleFlags != 0) {
      if (!titleNotNull) {
        titleVisible = false;
      }
      if (titleFlags != 0) {
        if (titleVisible) {
          dirtyFlags |= 0x8L;
        } else {
          dirtyFlags |= 0x4L;
        }
      }
    } else {
      titleVisible = false;
    }

    // The deep link is read only when bit 0x8 marks the title visible. For a card titled "Top"
    // with a null deep link, hasDeepLink becomes false and the first view stays hidden.
    if ((dirtyFlags & 0x8L) == 0 || (card != null ? card.getDeepLink() : null) == null) {
      hasDeepLink = false;
    }

    // the action view is only shown for a visible title on a card with a deep link
    long bindFlags = dirtyFlags & 0x3L;
    if (bindFlags != 0 && titleVisible) {
      actionVisible = hasDeepLink;
    }
    // Views are touched only after setCard or invalidateAll. A null card sets null text on
    // subtitleText and hides both views.
    if (bindFlags != 0) {
      ViewBindingAdapters.setVisible(this.titleText, actionVisible);
      TextViewBindingAdapter.setText(this.subtitleText, cardTitle);
      ViewBindingAdapters.setVisible(this.subtitleText, titleVisible);
    }
  }
}
