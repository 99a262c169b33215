/*
 * Gives each thread its own java.util.Random, created on that thread's first call, so threads
 * never share a Random through one instance.
 */
package util.random

class ThreadLocalRandomSource : AbstractRandomSource() {

    @JvmField
    val storage: RandomStorage = RandomStorage()

    override fun random(): java.util.Random {

        return storage.get()
    }

    /**
     * The storage belongs to the instance, so two ThreadLocalRandomSource objects give a thread
     * two separate Randoms.
     */
    class RandomStorage : ThreadLocal<java.util.Random>() {
        override fun initialValue(): java.util.Random {
            return java.util.Random()
        }
    }
}
