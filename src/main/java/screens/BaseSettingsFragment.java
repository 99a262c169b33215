/*
 * Injection hook: the Hilt component is cast to the privacy injector and this to the settings
 * fragment, so any other subclass fails with a ClassCastException.
 */
package screens;

import tiktok.video.app.ui.settings.notification.NotificationSettingsFragment;

/**
 * Base for NotificationSettingsFragment: wraps the context and inflater for Hilt and injects once on attach.
 */
public abstract class BaseSettingsFragment extends app.hilt.HiltFragment {
    @Override
    public void inject(Object component) {
        ((app.privacy.PrivacyFragmentInjector) component).injectNotificationSettingsFragment((NotificationSettingsFragment) this);
    }
}
