/*
 * Fills HiltFragment's one abstract step, which HiltFragmentHost calls once, on the first attach,
 * with the fragment component.
 */
package app.hashtag.ui;

import tiktok.video.app.ui.hashtag.HashtagListFragment;

/**
 * Base for HashtagListFragment: wraps the context and inflater for Hilt and injects once on attach.
 */
public abstract class HashtagListFragmentBase extends app.hilt.HiltFragment {
    /**
     * The cast of this to HashtagListFragment means only that subclass can extend this base.
     */
    @Override
    public void inject(Object component) {
        ((HashtagFragmentInjector) component).injectHashtagListFragment((HashtagListFragment) this);
    }
}
