// Stand-in for dev.chrisbanes.insetter.dbx (the insetter data-binding adapter), which the registry
// does not serve: the bindings pass one flag per inset edge to apply. The window insets are asked
// for again and the view keeps its own padding and margins.
package dev.chrisbanes.insetter.dbx;

import android.view.View;

import androidx.core.view.ViewCompat;

public final class InsetterBindingAdapter {
    private InsetterBindingAdapter() {
    }

    /**
     * The edge flags are not told apart here, unlike insetter, which applies insets only to the
     * flagged edges.
     */
    public static void applyInsetsFromBooleans(View view, boolean... applyFlags) {
        for (boolean flag : applyFlags) {
            if (flag) {
                ViewCompat.requestApplyInsets(view);
                return;
            }
        }
    }
}
