/*
 * Groups type modifier flags with optional links to an outer type and to upper and lower bounds,
 * which default to the outer value.
 */
package app.metadata

class TypeFlags(
        val isPublic: Boolean = true,
        val isFinal: Boolean = true,
        val isAbstract: Boolean = false,
        val isStatic: Boolean = false,
        val isSealed: Boolean = false,
        val outer: TypeFlags? = null,
        val isNullable: Boolean = true,
        val upperBound: TypeFlags? = outer,
        val lowerBound: TypeFlags? = outer,
        val isReified: Boolean = false
) {

    companion object {
        /**
         * Must stay above DEFAULT, because companion initializers run in order and DEFAULT reads
         * it.
         */
        private val defaultOuter = TypeFlags()

        /**
         * Unlike TypeFlags(), which is public and final with a null outer, DEFAULT is neither
         * public nor final and links outer and both bounds to defaultOuter.
         */
        val DEFAULT = TypeFlags(isPublic = false, isFinal = false, isAbstract = false, isStatic = false, isSealed = false, outer = defaultOuter, isNullable = true, upperBound = defaultOuter, lowerBound = defaultOuter, isReified = false)
    }
}
