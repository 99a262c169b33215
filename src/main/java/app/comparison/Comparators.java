/*
 * Exposes one shared Comparators instance, taken from DefaultComparators.Companion when the
 * interface is first initialized, plus a nested contract for testing two TypeNode values for
 * equivalence.
 */
package app.comparison;

import java.util.Objects;

import types.TypeNode;

public interface Comparators {
    public static final Comparators instance = createInstance();

    public interface EquivalenceComparator {
        boolean areEquivalent(TypeNode first, TypeNode second);
    }

    static Comparators createInstance() {
        // Throws NullPointerException if the companion reference is null, before instance is read.
        Objects.requireNonNull(DefaultComparators.companion);
        return DefaultComparators.Companion.instance;
    }
}
