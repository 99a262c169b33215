package app.blockedusers;

import tiktok.video.app.ui.settings.blockedusers.ListBlockedUserFragment;

/**
 * Lets the generated fragment component inject the blocked users list.
 */
public interface BlockedUsersFragmentInjector {
    void injectListBlockedUserFragment(ListBlockedUserFragment fragment);
}
