/*
 * Checks for a key in a bundle after a null check that names the parameter, reading the bundle
 * with the owner class's loader.
 */
package app.camera.actions;

import android.os.Bundle;

import java.util.Objects;

public final class BundleUtils {
    public static boolean containsBundleKey(Bundle bundle, String paramName, Class<?> owner, String key) {
        Objects.requireNonNull(bundle, paramName);
        bundle.setClassLoader(owner.getClassLoader());
        return bundle.containsKey(key);
    }
}
