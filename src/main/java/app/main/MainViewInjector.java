/*
 * BasePushService casts its service component to this interface to inject NotificationService's
 * fields.
 */
package app.main;

import tiktok.video.app.ui.notification.NotificationService;

/**
 * Lets the generated service component inject the push messaging service.
 */
public interface MainViewInjector {
    void injectNotificationService(NotificationService service);
}
