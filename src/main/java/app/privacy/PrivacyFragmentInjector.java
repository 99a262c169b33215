/*
 * The fragment component implements this and is given a NotificationSettingsFragment, whose
 * injected members it fills.
 */
package app.privacy;

import tiktok.video.app.ui.settings.notification.NotificationSettingsFragment;

/**
 * Lets the generated fragment component inject the notification settings.
 */
public interface PrivacyFragmentInjector {
    void injectNotificationSettingsFragment(NotificationSettingsFragment fragment);
}
