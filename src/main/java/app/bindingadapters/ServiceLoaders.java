/*
 * Provides the main dispatcher factories as a fixed iterator holding one AndroidDispatcherFactory,
 * plus a helper that starts a StringBuilder from a prefix, an int and a suffix.
 */
package app.bindingadapters;

import kotlinx.coroutines.internal.MainDispatcherFactory;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

import kotlinx.coroutines.android.AndroidDispatcherFactory;

public final class ServiceLoaders {
    public static StringBuilder appendToBuilder(
            String prefix,
            int i,
            String suffix) {
        // Returns the builder unfinished so callers can keep appending.
        return new StringBuilder()
                .append(prefix)
                .append(i)
                .append(suffix);
    }

    /**
     * Any throwable while building the list is rethrown as ServiceConfigurationError, the error
     * ServiceLoader iteration uses, so callers deal with one failure type.
     */
    public static Iterator loadDispatcherFactories() {
        try {
            return Arrays.asList(new MainDispatcherFactory[]{new AndroidDispatcherFactory()}).iterator();
        } catch (Throwable e) {
            throw new ServiceConfigurationError(e.getMessage(), e);
        }
    }
}
