/*
 * Base of ListBlockedUserFragment. inject casts the component to BlockedUsersFragmentInjector and
 * this to ListBlockedUserFragment, so a mismatch in either throws ClassCastException.
 */
package blockedusers;

import app.blockedusers.BlockedUsersFragmentInjector;
import tiktok.video.app.ui.settings.blockedusers.ListBlockedUserFragment;

/**
 * Base for ListBlockedUserFragment: wraps the context and inflater for Hilt and injects once on attach.
 */
public abstract class BaseBlockedUsersFragment extends app.hilt.HiltFragment {
    @Override
    public void inject(Object component) {
        ((BlockedUsersFragmentInjector) component).injectListBlockedUserFragment((ListBlockedUserFragment) this);
    }
}
