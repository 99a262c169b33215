package app.types

import jh.z_2
import tf.u0_2

/**
 * Pairs one type parameter with its in and out projections.
 */
class ParameterProjection(val typeParameter: u0_2, val inProjection: z_2, val outProjection: z_2)
