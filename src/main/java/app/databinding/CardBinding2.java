/*
 * Binds one Card to a layout with a title view, a subtitle view and a RecyclerView. setCard stores
 * the card, marks bit 1 dirty and requests a rebind, and invalidateAll does the same with bit 2.
 * executeBindings then takes and clears the bits under the lock and derives both views' visibility
 * from the card's title and deep link.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import viewadapters.ViewBindingAdapters;
import textbinding.CountBinder;
import tiktok.video.app.ui.explore.model.Card;

public class CardBinding2 extends ExploreCardBinding3 {

    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;

    public CardBinding2(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 4, null, sViewsWithIds));
    }

    private CardBinding2(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0, (ConstraintLayout) bindings[0], (RecyclerView) bindings[3],
                (TextView) bindings[2], (TextView) bindings[1]);
        // All bits are set while the constructor runs; invalidateAll at the end replaces them with
        // 2 and schedules the first pass.
        dirtyFlags = -1L;
        rootLayout.setTag(null);
        titleView.setTag(null);
        subtitleView.setTag(null);
        root.setTag(2131362219, this);
        invalidateAll();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        // Puts the view with this id into slot 3 of the bindings array, which the constructor
        // casts to the RecyclerView given to the superclass.
        sViewsWithIds.put(2131362838, 3);
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        Card card = this.card;
        String noDeepLink = null;
        boolean hasDeepLink = true;
        boolean showLink = false;
        // Mask 3 means the card changed or everything was invalidated; bits 0x10/0x20 and 4/8 are
        // scratch bits of this pass that never go back into dirtyFlags.
        long dirtyCard = flags & 3L;
        String title;
        int hasTitle;
        if (dirtyCard != 0L) {
            if (card != null) {
                title = card.getTitle();
            } else {
                title = null;
            }
            if (title != null) {
                hasTitle = 1;
            } else {
                hasTitle = 0;
            }
            if (dirtyCard != 0L) {
                if (hasTitle != 0) {
                    flags |= 0x20L;
                } else {
                    flags |= 0x10L;
                }
            }
        } else {
            title = null;
            hasTitle = 0;
        }
        boolean showTitle;
        if ((0x20L & flags) != 0L) {
            // Example: the title "Hi" sets 0x20 and gives showTitle true, so bit 8 is set below;
            // the title "" also sets 0x20 but gives false and bit 4.
            showTitle = !(title != null ? title.isEmpty() : false);
        } else {
            showTitle = false;
        }
        long dirtyTitle = flags & 3L;
        if (dirtyTitle != 0L) {
            if (hasTitle == 0) {
                showTitle = false;
            }
            if (dirtyTitle != 0L) {
                if (showTitle) {
                    flags |= 8L;
                } else {
                    flags |= 4L;
                }
            }
        } else {
            showTitle = false;
        }
        // The deep link is read only when bit 8 says the title shows; a null card or a null link
        // leaves hasDeepLink false.
        if ((flags & 8L) == 0L || (card != null ? card.getDeepLink() : noDeepLink) == null) {
            hasDeepLink = false;
        }
        long dirtyViews = flags & 3L;
        if (dirtyViews != 0L && showTitle) {
            showLink = hasDeepLink;
        }
        if (dirtyViews != 0L) {
            // titleView shows only when the title is non-empty and a deep link exists, while
            // subtitleView gets the title text and shows whenever the title is non-empty.
            ViewBindingAdapters.setVisible(titleView, showLink);
            CountBinder.setText(subtitleView, title);
            ViewBindingAdapters.setVisible(subtitleView, showTitle);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int j) {
        return false;
    }

    @Override
    public void setCard(Card card) {
        this.card = card;
        synchronized (this) {
            // ORs in bit 1 instead of assigning, so a pending bit 2 from invalidateAll survives
            // until the next pass.
            dirtyFlags = 1L | dirtyFlags;
        }
        notifyPropertyChanged(5);
        requestRebind();
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 5, the id setCard notifies, is accepted; any other id returns false and
        // changes nothing.
        if (5 == variableId) {
            setCard((Card) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
