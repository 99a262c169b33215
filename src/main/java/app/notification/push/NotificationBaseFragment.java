/*
 * Its inject gets the component as a plain Object and casts it to NotificationFragmentInjector,
 * and casts this to NotificationFragment; a mismatch in either throws ClassCastException.
 */
package app.notification.push;

import app.notification.NotificationFragmentInjector;
import tiktok.video.app.ui.notification.NotificationFragment;

/**
 * Base for NotificationFragment: wraps the context and inflater for Hilt and injects once on attach.
 */
public abstract class NotificationBaseFragment extends app.hilt.HiltFragment {
    @Override
    public void inject(Object component) {
        ((NotificationFragmentInjector) component).injectNotificationFragment((NotificationFragment) this);
    }
}
