/*
 * Holds the views of an explore-collection card (a container, an image collection and two text
 * views) and the Card they show. setCard is abstract, so a subclass stores the card and draws it
 * into these views. inflate builds the binding from the item_explore_collection layout.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import pereira.agnaldo.previewimgcol.ImageCollectionView;

import tiktok.video.app.ui.explore.model.Card;

public abstract class CardPreviewBinding extends ViewDataBinding {

    /**
     * Constant fixed at zero in the static block below.
     */
    public static final int ZERO;

    public final ConstraintLayout containerLayout;
    public final ImageCollectionView imageCollection;
    public final TextView titleView;
    public final TextView subtitleView;

    /**
     * Written by the subclass's setCard and read through getCard; it stays null until a card is
     * set.
     */
    protected Card card;

    static {
        ZERO = 0;
    }

    public CardPreviewBinding(
            Object component,
            View view,
            int i,
            ConstraintLayout containerLayout,
            ImageCollectionView imageCollectionView,
            TextView titleTextView,
            TextView subtitleTextView) {
        super(component, view, i);
        this.containerLayout = containerLayout;
        this.imageCollection = imageCollectionView;
        this.titleView = titleTextView;
        this.subtitleView = subtitleTextView;
    }

    public abstract void setCard(Card card);

    public static CardPreviewBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent, so any component installed through
        // DataBindingUtil applies to this card as well.
        return ViewDataBinding.inflateInternal(inflater, tiktok.video.app.R.layout.item_explore_collection, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }


    /** Read by the holders as a property, so that their writes go through the setter and rebind. */
    public Card getCard() {
        return card;
    }
}
