package app.blockedusers;

import tiktok.video.app.ui.settings.blockedusers.ListBlockedUserFragment;

/**
 * The fragment component, cast to this, injects ListBlockedUserFragment (called once from BaseBlockedUsersFragment.inject).
 */
public interface BlockedUsersFragmentInjector {
    void injectListBlockedUserFragment(ListBlockedUserFragment fragment);
}
