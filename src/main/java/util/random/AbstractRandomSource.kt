/*
 * Adapts a java.util.Random supplied by a subclass to RandomSource, forwarding both int methods to
 * it.
 */
package util.random

abstract class AbstractRandomSource : RandomSource() {
    abstract fun random(): java.util.Random

    override fun nextInt2(): Int {
        return random().nextInt()
    }

    /**
     * java.util.Random.nextInt(bound) throws IllegalArgumentException when bound is zero or
     * negative.
     */
    override fun nextBoundedInt(bound: Int): Int {
        return random().nextInt(bound)
    }

}
