/*
 * Binds a Card to a card layout and uses the card's title and deep link to control the text and
 * visibility of two text views. setCard or setVariable stores the card, marks bit 0x1 in
 * mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits under the
 * lock and updates the views. The list view is found through VIEW_ID_MAP and is not bound here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import tiktok.video.app.R;

public class CardItemBinding4 extends CardListBindingBase {
    public static final SparseIntArray VIEW_ID_MAP;

    static {
        final SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_ID_MAP = sparseIntArray;
        // Maps the list's view id to slot 3 of the bindings array, so mapBindings places the
        // RecyclerView where the constructor reads bindings[3].
        sparseIntArray.put(R.id.list, 3);
    }

    /**
     * Bit 0x1 marks a changed card and 0x2 a full invalidation; -1 is only the starting value
     * until the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public CardItemBinding4(androidx.databinding.DataBindingComponent bindingComponent,
            View root) {
        // Four slots: the root at 0, two text views at 1 and 2, and the list at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, VIEW_ID_MAP));
    }

    private CardItemBinding4(androidx.databinding.DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
                );
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending card bit is dropped, but 0x2 still
                // lies inside the 0x3 mask and every view is rebound.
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
    public void setCard(tiktok.video.app.ui.explore.model.Card Card) {
        this.card = Card;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 5 is card, as setCard notifies it.
        if (variableId != 5) return false;
        setCard((tiktok.video.app.ui.explore.model.Card) variable);
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags inside the lock means a setCard that arrives mid-pass
            // sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String cardTitle = null;
        boolean cardTitleNotNull = false;
        tiktok.video.app.ui.explore.model.Card card = this.card;
        boolean cardTitleNotEmptyCardDeepLinkNotNull = false;
        boolean cardTitleNotEmpty = false;
        java.lang.String cardDeepLink = null;
        boolean cardDeepLinkNotNull = false;

        if ((dirtyFlags & 0x3L) != 0) {

                    if (card != null) {
                        // read card.title
                        cardTitle = card.getTitle();
                    }


                    // read card.title != null
                    cardTitleNotNull = (cardTitle) != (null);
                // Bits 0x20 and 0x10 record only in the local copy whether the title was non-null;
                // 0x20 gates the empty check below.
                if((dirtyFlags & 0x3L) != 0) {
                    if(cardTitleNotNull) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
        }

        if ((dirtyFlags & 0x20L) != 0) {
                // read !card.title.empty
                cardTitleNotEmpty = !((cardTitle != null) ? (cardTitle.isEmpty()) : (false));
        }
        if ((dirtyFlags & 0x3L) != 0) {
                // read card.title != null ? !card.title.empty : false
                cardTitleNotEmpty = ((cardTitleNotNull) ? (cardTitleNotEmpty) : (false));
                if ((dirtyFlags & 0x3L) != 0) {
                    if(cardTitleNotEmpty) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
        }
        // The deep link is read only when bit 0x8 says the title is non-empty; otherwise
        // cardDeepLinkNotNull stays false.
        if ((dirtyFlags & 0x8L) != 0) {

                    if (card != null) {
                        // read card.deepLink
                        cardDeepLink = card.getDeepLink();
                    }


                    // read card.deepLink != null
                    cardDeepLinkNotNull = (cardDeepLink) != (null);
        }
        if ((dirtyFlags & 0x3L) != 0) {
                // the title view is shown only for a non-empty title with a deep link
                cardTitleNotEmptyCardDeepLinkNotNull = ((cardTitleNotEmpty) ? (cardDeepLinkNotNull) : (false));
        }

        // Example: title "News" with a null deep link gives subtitleText the text "News", shows
        // subtitleText and hides titleText; a null card or an empty title hides both.
        if ((dirtyFlags & 0x3L) != 0) {
            app.bindingadapters.BindingAdapters.setVisible(this.titleText, cardTitleNotEmptyCardDeepLinkNotNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, cardTitle);
            app.bindingadapters.BindingAdapters.setVisible(this.subtitleText, cardTitleNotEmpty);
        }
    }
}
