/*
 * Abstract int source with a serializable default whose calls forward to one shared implementation
 * obtained from RandomProvider.INSTANCE.createRandom().
 */
package util.random

import java.io.Serializable

import platform.RandomProvider

abstract class RandomSource {

    abstract fun nextInt2(): Int

    abstract fun nextBoundedInt(bound : Int): Int

    class DefaultRandomSource : RandomSource(), Serializable {

        override fun nextInt2() : Int{

            return implementation.nextInt2()
        }

        override fun nextBoundedInt(bound: Int) : Int{
            return implementation.nextBoundedInt(bound)
        }

        /**
         * Serialization writes the stateless SerializedDefault in place of this object, and
         * readResolve maps it back to DEFAULT, so deserializing always yields that one instance.
         */
        private fun writeReplace() : Any{
            return SerializedDefault
        }

        object SerializedDefault : Serializable{

            private const val serialVersionUID = 0L

            private fun readResolve() : Any{

                return DEFAULT
            }
        }

    }

    companion object {

        @JvmField
        val DEFAULT : DefaultRandomSource = DefaultRandomSource()

        @JvmField
        val implementation: RandomSource = RandomProvider.INSTANCE.createRandom()

    }

}
