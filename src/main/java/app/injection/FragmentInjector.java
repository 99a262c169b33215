/*
 * Component contract that injects fields into a UserListFragment.
 */
package app.injection;

import tiktok.video.app.ui.userlist.UserListFragment;

public interface FragmentInjector {

    void injectUserList(UserListFragment fragment);
}
