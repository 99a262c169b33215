/*
 * Shows or hides two profile header views as the app bar scrolls. At full collapse the email text
 * becomes visible, and the more icon becomes visible only if the view model's current user is also
 * verified; in every other state both are GONE. A missing binding or view skips that view.
 */
package app.profile;

import android.view.View;

import com.google.android.material.appbar.AppBarLayout;

import app.databinding.ProfileBinding;

import tiktok.video.app.ui.profile.ProfileFragment;
import tiktok.video.app.ui.profile.model.User;

import booleans.BooleansKt;

public final class ProfileAppBarOffsetListener
        implements AppBarLayout.OnOffsetChangedListener {

    public final ProfileFragment fragment;

    public ProfileAppBarOffsetListener(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Full collapse means the absolute offset equals getTotalScrollRange, as with offset -300 and
     * range 300; any smaller offset counts as not collapsed.
     */
    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        ProfileFragment fragment = this.fragment;
        int defaultValue = ProfileFragment.DEFAULT_VALUE;

        // computed once, used in two places
        boolean fullyCollapsed = (Math.abs(verticalOffset) == appBarLayout.getTotalScrollRange());

        // emailText row
        ProfileBinding profileBinding = fragment.binding;
        View emailText =
                profileBinding != null ?
                        profileBinding.emailText :
                        null;

        if (emailText != null) {
            emailText.setVisibility(
                fullyCollapsed ? View.VISIBLE : View.GONE);
        }

        // moreIcon (only verified && collapsed)
        ProfileBinding pb = fragment.binding;
        View moreIcon =
                pb != null ?
                        pb.moreIcon :
                        null;

        if (moreIcon != null) {
            boolean visible = false;
            if (fullyCollapsed) {
                // The user is read on every scroll event, so a change in its verified flag shows
                // up on the next offset change.
                User value = fragment.getViewModel().getUser().getValue();
                Boolean verified =
                    value != null ?
                    Boolean.valueOf(value.getVerified()) :
                    null;
                // With no user, verified stays null and that null is what isTrue receives.
                visible = BooleansKt.isTrue(verified);
            }
            moreIcon.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
