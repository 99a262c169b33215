/*
 * Adapts a java.util.concurrent Lock to SimpleLock by forwarding lock and unlock to it, using a
 * new ReentrantLock when no lock is given.
 */
package app.draft.mapper

import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock
import kotlin.reflect.jvm.internal.impl.storage.SimpleLock

open class LockWrapper(@JvmField val delegate: Lock = ReentrantLock()) : SimpleLock {

    override fun lock() {

        delegate.lock()
    }

    override fun unlock() {

        delegate.unlock()
    }
}
