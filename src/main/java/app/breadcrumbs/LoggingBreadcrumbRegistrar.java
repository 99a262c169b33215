/*
 * Registrar that keeps no handler: registering one only logs, at debug level and only when that
 * tag allows debug output, that it could not be registered.
 */
package app.breadcrumbs;

import android.util.Log;

public class LoggingBreadcrumbRegistrar implements BreadcrumbRegistrar {
    @Override
    public void registerHandler(BreadcrumbHandler handler) {
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Could not register handler for breadcrumbs events.", null);
        }
    }
}
