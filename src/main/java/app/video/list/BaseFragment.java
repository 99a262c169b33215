/*
 * inject reaches VideoListFragment through WalletFragmentInjector's video preview entry, casting
 * the component and this, so a mismatch in either throws ClassCastException.
 */
package app.video.list;

import app.wallet.WalletFragmentInjector;

/**
 * Base for the feed's video pager (VideoListFragment): wraps the context and inflater for Hilt and injects once on attach.
 */
public abstract class BaseFragment extends app.hilt.HiltFragment {
    @Override
    public void inject(Object component) {
        ((WalletFragmentInjector) component).injectVideoPreviewFragment((VideoListFragment) this);
    }
}
