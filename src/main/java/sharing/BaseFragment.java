/*
 * Hilt injection hook for the share sheet. inject casts both the component and this bottom sheet,
 * so a subclass other than ShareVideoFragment fails with ClassCastException.
 */
package sharing;

import app.share.ShareFragmentInjector;
import tiktok.video.app.ui.share.ShareVideoFragment;

/**
 * Hilt base for the share sheet (ShareVideoFragment): wraps the context and injects once through
 * ShareFragmentInjector.
 */
public abstract class BaseFragment extends app.hilt.HiltBottomSheet {
    @Override
    public void inject(Object component) {
        ((ShareFragmentInjector) component).injectShareVideoFragment((ShareVideoFragment) this);
    }
}
