/*
 * Builds the service component lazily and injects the service through MainViewInjector at
 * creation, before the messaging service's own setup.
 */
package app.notification.push;

import com.google.firebase.messaging.FirebaseMessagingService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import tiktok.video.app.ui.notification.NotificationService;

/**
 * Base for NotificationService: the push service whose fields Hilt injects once, when it is
 * created.
 */
public abstract class BasePushService extends FirebaseMessagingService implements GeneratedComponentManager<Object> {
    /**
     * volatile lets the unlocked first check see a manager that another thread finished building.
     */
    private volatile ServiceComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    @Override
    public void onCreate() {
        // Injecting before super.onCreate makes the fields ready before the messaging service's
        // own setup runs.
        inject();
        super.onCreate();
    }

    protected void inject() {
        // The flag keeps a second call from injecting again.
        if (!injected) {
            injected = true;
            ((app.main.MainViewInjector) generatedComponent()).injectNotificationService((NotificationService) this);
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the lock is taken only while no manager exists yet.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ServiceComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }
}
