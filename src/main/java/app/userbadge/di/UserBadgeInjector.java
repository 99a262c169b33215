/*
 * Injection hook that HiltUserBadgeFragment.inject calls to fill a UserBadgeFragment instance.
 */
package app.userbadge.di;

import tiktok.video.app.ui.userbadge.UserBadgeFragment;

public interface UserBadgeInjector {
	void injectUserBadge(UserBadgeFragment fragment);
}
