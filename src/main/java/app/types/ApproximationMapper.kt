package app.types

import jh.f1_2

/**
 * Stateless function object; every call delegates to wg.d_2.b.
 */
object ApproximationMapper : (f1_2) -> Any? {
    override operator fun invoke(it: f1_2): Any? = wg.d_2.b(it)
}
