package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import tiktok.video.app.ui.explore.model.Card;

/**
 * Base binding for a card holding a list, two texts and the card set through setCard.
 */
public abstract class CardListBindingBase extends ViewDataBinding {

    public final ConstraintLayout cardLayout;

    public final RecyclerView itemList;

    public final TextView firstText;

    public final TextView secondText;

    protected Card card;

    /** The names the explore circle binding uses: the root, the title and the subtitle. */
    public final ConstraintLayout rootLayout;

    public final TextView titleText;

    public final TextView subtitleText;

    /** The names the explore card holder uses: the list and the title. */
    public final RecyclerView cardList;

    public final TextView tvTitle;

    public static final int NO_VALUE = 0;

    public abstract void setCard(Card card);

    public static CardListBindingBase inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, tiktok.video.app.R.layout.item_explore_circle, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Views are stored in the order given; the int passes to the base class.
     */
    public CardListBindingBase(Object bindingComponent, View view, int i, ConstraintLayout constraintLayout, RecyclerView recyclerView, TextView textView, TextView textView2) {
        super(bindingComponent, view, i);
        this.cardLayout = constraintLayout;
        this.itemList = recyclerView;
        this.firstText = textView;
        this.secondText = textView2;
        this.rootLayout = constraintLayout;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.cardList = recyclerView;
        this.tvTitle = textView2;
    }

    /** Read by the holders as a property, so that their writes go through the setter and rebind. */
    public Card getCard() {
        return card;
    }
}
