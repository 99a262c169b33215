/*
 * Binds a Card to a small layout. setCard marks a dirty bit and asks for a rebind, and
 * executeBindings later takes and clears those bits under the object lock. It then writes the
 * card's title into subtitleView and sets the visibility of subtitleView and titleView. titleView
 * shows only when the title is non-empty and the card has a deep link, while subtitleView shows
 * whenever the title is non-empty. Nothing is registered for observation, so a change inside the
 * same Card object is not picked up until setCard or invalidateAll runs again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import tiktok.video.app.ui.explore.model.Card;

public class CardBinding extends CardPreviewBinding {

    /**
     * Maps one view id to binding slot 3 for mapBindings, and the constructor hands that slot to
     * the superclass as the ImageCollectionView.
     */
    public static final SparseIntArray viewIndexes = new SparseIntArray();

    static {
        viewIndexes.put(2131362496, 3);
    }

    // Dirty bits: 1 card, 2 initial bind.
    public long mDirtyFlags = -1L;

    public CardBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 4-slot array from the root's tagged views and the id map above, and
        // the private constructor casts each slot to a superclass view parameter.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIndexes));
    }

    private CardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (pereira.agnaldo.previewimgcol.ImageCollectionView) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
        );
        // Clears the layout tags of the bound views once they are captured, and invalidateAll then
        // schedules the first full bind.
        this.containerLayout.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        // Stores this binding on the root view under the given tag key, so the binding can be
        // found from the view.
        root.setTag(2131362219, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so only the initial-bind bit remains. executeBindings still
            // treats it as dirty because its mask 3 covers both bits.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void setCard(@Nullable Card card) {
        this.card = card;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        // Property id 5 is the same id that setVariable accepts for the card.
        notifyPropertyChanged(5);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is registered for observation (local field count 0), so there is never a field
        // change to handle.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Flags are copied and cleared inside the lock, so a setCard that races with this pass
            // sets a fresh bit and triggers another pass instead of being lost.
            mDirtyFlags = 0L;
        }
        Card card = this.card;
        String deepLinkFallback = null;
        boolean hasDeepLink = true;
        boolean showLink = false;
        // Mask 3 covers the card bit and the initial-bind bit, and either one recomputes
        // everything below.
        long cardDirty = dirtyFlags & 3L;
        String title;
        int titlePresent;
        if (cardDirty != 0L) {
            if (card != null) {
                title = card.getTitle();
            } else {
                title = null;
            }
            if (title != null) {
                titlePresent = 1;
            } else {
                titlePresent = 0;
            }
            if (cardDirty != 0L) {
                if (titlePresent != 0) {
                    // Bits 0x20 and 0x10 only record in the local copy whether a title exists, and
                    // 0x20 gates the emptiness check that follows.
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
        } else {
            title = null;
            titlePresent = 0;
        }
        boolean titleNotEmpty;
        if ((0x20L & dirtyFlags) != 0L) {
            titleNotEmpty = !(title != null ? title.isEmpty() : false);
        } else {
            titleNotEmpty = false;
        }
        long titleDirty = dirtyFlags & 3L;
        if (titleDirty != 0L) {
            if (titlePresent == 0) {
                titleNotEmpty = false;
            }
            if (titleDirty != 0L) {
                if (titleNotEmpty) {
                    // Bit 8 marks a non-empty title, and only then is the card's deep link read.
                    dirtyFlags |= 8L;
                } else {
                    dirtyFlags |= 4L;
                }
            }
        } else {
            titleNotEmpty = false;
        }
        if ((dirtyFlags & 8L) == 0L || (card != null ? card.getDeepLink() : deepLinkFallback) == null) {
            hasDeepLink = false;
        }
        long bindDirty = dirtyFlags & 3L;
        // Example: title "Hi" with no deep link gives titleNotEmpty true and showLink false, so
        // subtitleView shows "Hi" and titleView hides. An empty title hides both.
        if (bindDirty != 0L && titleNotEmpty) {
            showLink = hasDeepLink;
        }
        if (bindDirty != 0L) {
            viewadapters.ViewBindingAdapters.setVisible(this.titleView, showLink);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, title);
            viewadapters.ViewBindingAdapters.setVisible(this.subtitleView, titleNotEmpty);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (5 == variableId) {
            setCard((Card) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
