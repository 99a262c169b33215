package app.types

import jh.g1_2
import jh.r0_2
import jh.t0_2
import jh.u0_2
import jh.w0_2

class ProjectionSubstitution : t0_2() {
    /**
     * Only wg.b_2 keys are substituted; every other key yields null.
     */
    override fun g(key: r0_2): u0_2? = when (key) {
        is wg.b_2 -> if (key.a().c()) w0_2(g1_2.OUT_VARIANCE, key.a().b()) else key.a()
        else -> null
    }
}
