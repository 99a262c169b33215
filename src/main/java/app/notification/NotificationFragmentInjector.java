/*
 * The component is cast to this interface to inject NotificationFragment's fields.
 */
package app.notification;

import tiktok.video.app.ui.notification.NotificationFragment;

/**
 * Lets the generated fragment component inject the inbox.
 */
public interface NotificationFragmentInjector {
    void injectNotificationFragment(NotificationFragment fragment);
}
