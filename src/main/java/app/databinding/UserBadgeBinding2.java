/*
 * Abstract binding for a user-badge screen that exposes its card, badge list, dividers, error view
 * and title as public fields, plus the view model variable. The constructor receives every mapped
 * view, and subclasses implement setUserBadgeViewModel. The static inflate method builds the
 * concrete UserBadgeBinding from the fragment_user_badge layout.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

import tiktok.video.app.ui.userbadge.UserBadgeViewModel;
import tiktok.video.app.util.view.ErrorView;

public abstract class UserBadgeBinding2 extends ViewDataBinding {
    public final CardView badgeCardView;
    public final RecyclerView badgeList;
    public final View dividerBottom;
    public final View dividerTop;
    public final ErrorView errorView;
    public final MaterialTextView titleText;
    /**
     * Left unset here. setUserBadgeViewModel in a subclass supplies it.
     */
    public UserBadgeViewModel viewModel;
    public UserBadgeBinding2(final Object bindingComponent, final View root, final int n, final Guideline guideline, final CardView badgeCardView, final Guideline guideline2, final ErrorView errorView, final ImageView imageView, final View dividerTop, final View dividerBottom, final MaterialTextView titleText, final RecyclerView badgeList, final Guideline guideline3, final Guideline guideline4, final TextView textView, final TextView textView2, final TextView textView3) {
        super(bindingComponent, root, n);
        this.badgeCardView = badgeCardView;
        this.errorView = errorView;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
        this.titleText = titleText;
        this.badgeList = badgeList;
    }
    public static final int LAYOUT_ID = 0;
    public abstract void setUserBadgeViewModel(final UserBadgeViewModel userBadgeViewModel);

    public static UserBadgeBinding2 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // Inflates the layout with the caller's parent and attach choice and wraps it with a null
        // binding component. The result must be a UserBadgeBinding2 to satisfy the return type.
        return new UserBadgeBinding(null, inflater.inflate(tiktok.video.app.R.layout.fragment_user_badge, parent, attachToParent));
    }

}
