/*
 * Offers the plain constructor and the layout-id constructor. inject casts the component to
 * SuggestedUsersFragmentInjector and this to UserBadgeDetailFragment, so a mismatch in either
 * throws ClassCastException.
 */
package app.suggested;

import tiktok.video.app.ui.userbadge.detail.UserBadgeDetailFragment;

/**
 * Base class that wires dependency injection into the badge application form on attach.
 */
public abstract class HiltUserBadgeDetailFragment extends app.hilt.HiltFragment {
    public HiltUserBadgeDetailFragment() {
    }

    public HiltUserBadgeDetailFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public void inject(Object component) {
        ((SuggestedUsersFragmentInjector) component).injectUserBadgeDetailFragment(((UserBadgeDetailFragment)this));
    }
}
