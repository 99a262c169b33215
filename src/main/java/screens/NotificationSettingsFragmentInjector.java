package screens;

import tiktok.video.app.ui.settings.notification.NotificationSettingsFragment;

/**
 * The fragment component, cast to this, injects NotificationSettingsFragment (called once from BaseSettingsFragment.inject).
 */
public interface NotificationSettingsFragmentInjector {
    void injectNotificationSettingsFragment(NotificationSettingsFragment fragment);
}
