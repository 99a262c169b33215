/*
 * Looks up the views of one layout by id and keeps them in final fields, with no observable
 * variables or rebinding. inflate checks eight required children in a fixed order and fails on the
 * first one that is missing. The constructor stores five of them plus the root, and the getters
 * expose three of those under other names.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.checkbox.MaterialCheckBox;

public final class CheckItemBinding {
    public final ConstraintLayout root;
    public final MaterialCheckBox checkBox;
    public final TextView titleView;
    public final TextView subtitleView;
    public final View divider;
    public final View bottomDivider;

    /**
     * closeButton, title and subtitle are required by inflate but not kept as fields; they are
     * only checked for presence.
     */
    public CheckItemBinding(ConstraintLayout rootView,
            TextView titleView,
            TextView subtitleView,
            View divider,
            MaterialCheckBox checkBox,
            ImageView closeButton,
            View bottomDivider,
            TextView title,
            TextView subtitle) {
        this.root = rootView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.divider = divider;
        this.checkBox = checkBox;
        this.bottomDivider = bottomDivider;
    }

    /** The negative button, bound as titleView. */
    public TextView getBtnNo() {
        return titleView;
    }

    /** The positive button, bound as subtitleView. */
    public TextView getBtnYes() {
        return subtitleView;
    }

    public MaterialCheckBox getCbNeverAskAgain() {
        return checkBox;
    }

    public static CheckItemBinding inflate(LayoutInflater inflater) {
        // With no parent and attachToRoot false, the root gets no layout params from a container
        // and is not attached anywhere; the caller has to add it to a parent.
        View rootView = inflater.inflate(2131558562, null, false);
        // id of the view being looked up, reported if it is missing
        int id = 2131362001;
        // Each lookup runs only if the previous one succeeded, so when several views are absent
        // the order of these checks decides which one is reported.
        TextView titleView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131362001);
        if (titleView != null) {
            id = 2131362039;
            TextView subtitleView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131362039);
            if (subtitleView != null) {
                id = 2131362043;
                View divider = androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131362043);
                if (divider != null) {
                    id = 2131362055;
                    MaterialCheckBox checkBox = (MaterialCheckBox) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131362055);
                    if (checkBox != null) {
                        id = 2131362515;
                        ImageView closeButton = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131362515);
                        if (closeButton != null) {
                            id = 2131362655;
                            View bottomDivider = androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131362655);
                            if (bottomDivider != null) {
                                id = 2131363114;
                                TextView title = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131363114);
                                if (title != null) {
                                    id = 2131363172;
                                    TextView subtitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131363172);
                                    if (subtitle != null) {
                                        // The root is cast to ConstraintLayout; a layout whose
                                        // root has another type fails here with a
                                        // ClassCastException.
                                        return new CheckItemBinding((ConstraintLayout) rootView, titleView,
                                                subtitleView,
                                                divider,
                                                checkBox,
                                                closeButton,
                                                bottomDivider,
                                                title,
                                                subtitle);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when some lookup returned null. getResourceName turns the id into its
        // resource name for the message, and throws its own NotFoundException if the id has no
        // name in these resources.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
