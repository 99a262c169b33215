/*
 * Abstract binding for the explore portrait item layout, holding its root, its list, two text
 * views, and the card being shown. tvTitle is assigned the same view as subtitleView, not
 * titleView. Writes go through the abstract setCard, and getCard reads the stored card back.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import tiktok.video.app.ui.explore.model.Card;

public abstract class ExploreCardBinding3 extends ViewDataBinding {
    public static final int NO_ID = 0;

    public final ConstraintLayout rootLayout;

    public final RecyclerView recyclerView;

    protected Card card;

    public final TextView titleView;

    public final TextView subtitleView;

    /** The title's name in the card holder. */
    public final TextView tvTitle;

    /**
     * The subclass passes the four views in this order; tvTitle gets no parameter of its own.
     */
    public ExploreCardBinding3(Object bindingComponent, View view, int localFieldCount, ConstraintLayout rootLayout, RecyclerView recyclerView, TextView titleView, TextView subtitleView) {
        super(bindingComponent, view, localFieldCount);
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.tvTitle = subtitleView;
    }

    public abstract void setCard(Card card);

    public static ExploreCardBinding3 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Inflates item_explore_portrait with the default binding component. The view is attached
        // to root only when attachToRoot is true.
        return ViewDataBinding.inflateInternal(inflater, tiktok.video.app.R.layout.item_explore_portrait, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /** Read by the holders as a property, so that their writes go through the setter and rebind. */
    public Card getCard() {
        return card;
    }
}
