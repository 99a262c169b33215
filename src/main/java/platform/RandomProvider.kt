/*
 * Factory for the random source; callers reach it through INSTANCE and get a new
 * ThreadLocalRandomSource on every call.
 */
package platform

import util.random.RandomSource
import util.random.ThreadLocalRandomSource

/**
 * Picks the random source the platform offers; every thread gets its own java.util.Random.
 */
class RandomProvider {
    fun createRandom(): RandomSource = ThreadLocalRandomSource()

    companion object {
        @JvmField
        val INSTANCE = RandomProvider()
    }
}
