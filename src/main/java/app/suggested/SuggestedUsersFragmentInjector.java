/*
 * HiltUserBadgeDetailFragment casts its component to this type before it injects
 * UserBadgeDetailFragment.
 */
package app.suggested;

import tiktok.video.app.ui.userbadge.detail.UserBadgeDetailFragment;

/**
 * Lets the generated fragment component inject the badge detail screen.
 */
public interface SuggestedUsersFragmentInjector {
    void injectUserBadgeDetailFragment(UserBadgeDetailFragment fragment);
}
