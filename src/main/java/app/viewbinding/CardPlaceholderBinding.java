/*
 * Wraps only the root ConstraintLayout. bind looks up no children, so it never throws for missing
 * views.
 */
package app.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of item_explore_text, the explore card shown for the text type, which binds no
 * views of its own.
 */
public final class CardPlaceholderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private CardPlaceholderBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CardPlaceholderBinding bind(@NonNull View rootView) {
        // The cast is bind's only check: a root that is not a ConstraintLayout throws
        // ClassCastException.
        return new CardPlaceholderBinding((ConstraintLayout) rootView);
    }
}
