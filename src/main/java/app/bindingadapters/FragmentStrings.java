/*
 * Joins a prefix, the fragment's toString() text and a suffix; a null fragment or string shows as
 * "null".
 */
package app.bindingadapters;

import androidx.fragment.app.Fragment;

public final class FragmentStrings {
    public static String concatFragment(String prefix, Fragment fragment, String suffix) {
        return prefix
                + fragment
                + suffix;
    }
}
