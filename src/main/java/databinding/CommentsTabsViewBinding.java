/*
 * Holds direct references to the views of one inflated tab bar, so callers need no view lookups.
 * Every view is passed in through the constructor, which makes one instance belong to one
 * inflation. The five tabs share one pattern: the tab with index n has the icon ivTabN, the label
 * tvTabN and the container llTabN. Code that works on a tab therefore picks the same index in all
 * three groups.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of comments_tabs_view: five tabs (icon, label, container) and the indicator that
 * two guidelines bound.
 */
public final class CommentsTabsViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * A Barrier is a ConstraintLayout helper that positions itself against the views it
     * references. It is not drawn.
     */
    @NonNull public final Barrier barrier;
    @NonNull public final ConstraintLayout clTabs;
    /**
     * Guidelines are invisible lines whose position comes from the layout. Moving the indicator
     * means moving these lines, not the indicator's own bounds.
     */
    @NonNull public final Guideline guidelineLeft;
    @NonNull public final Guideline guidelineRight;
    /**
     * These are the tab icons, one per tab and in tab order.
     */
    @NonNull public final ImageView ivTab1;
    @NonNull public final ImageView ivTab2;
    @NonNull public final ImageView ivTab3;
    @NonNull public final ImageView ivTab4;
    @NonNull public final ImageView ivTab5;
    /**
     * These are the containers that hold each tab's icon and label.
     */
    @NonNull public final LinearLayout llTab1;
    @NonNull public final LinearLayout llTab2;
    @NonNull public final LinearLayout llTab3;
    @NonNull public final LinearLayout llTab4;
    @NonNull public final LinearLayout llTab5;
    /**
     * These are the tab labels, in the same order as the icons.
     */
    @NonNull public final TextView tvTab1;
    @NonNull public final TextView tvTab2;
    @NonNull public final TextView tvTab3;
    @NonNull public final TextView tvTab4;
    @NonNull public final TextView tvTab5;
    /**
     * This is a plain View with no content of its own. Its size and place come from the
     * constraints.
     */
    @NonNull public final View viewIndicator;

    /**
     * The NonNull annotations are checked by lint, not at run time, so passing null here still
     * compiles and fails only where the field is used.
     */
    public CommentsTabsViewBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
            @NonNull ConstraintLayout clTabs, @NonNull Guideline guidelineLeft,
            @NonNull Guideline guidelineRight, @NonNull ImageView ivTab1, @NonNull ImageView ivTab2,
            @NonNull ImageView ivTab3, @NonNull ImageView ivTab4, @NonNull ImageView ivTab5,
            @NonNull LinearLayout llTab1, @NonNull LinearLayout llTab2, @NonNull LinearLayout llTab3,
            @NonNull LinearLayout llTab4, @NonNull LinearLayout llTab5, @NonNull TextView tvTab1,
            @NonNull TextView tvTab2, @NonNull TextView tvTab3, @NonNull TextView tvTab4,
            @NonNull TextView tvTab5, @NonNull View viewIndicator) {
        // The references are stored as given; nothing is looked up or checked.
        this.rootView = rootView;
        this.barrier = barrier;
        this.clTabs = clTabs;
        this.guidelineLeft = guidelineLeft;
        this.guidelineRight = guidelineRight;
        this.ivTab1 = ivTab1;
        this.ivTab2 = ivTab2;
        this.ivTab3 = ivTab3;
        this.ivTab4 = ivTab4;
        this.ivTab5 = ivTab5;
        this.llTab1 = llTab1;
        this.llTab2 = llTab2;
        this.llTab3 = llTab3;
        this.llTab4 = llTab4;
        this.llTab5 = llTab5;
        this.tvTab1 = tvTab1;
        this.tvTab2 = tvTab2;
        this.tvTab3 = tvTab3;
        this.tvTab4 = tvTab4;
        this.tvTab5 = tvTab5;
        this.viewIndicator = viewIndicator;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // The same instance is returned every time, so callers may compare it by identity.
        return rootView;
    }
}
