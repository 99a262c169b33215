package app.types.attr

import app.types.attr.c_2
import jg.j_2
import jh.r0_2
import jh.z_2
import tf.u0_2

// Supplies the type parameter's bound, passing attributes that carry the constructor's default type.
internal class TypeParameterBoundSupplier(
  private val owner: c_2,
  private val typeParameter: u0_2,
  private val javaType: j_2,
  private val attributes: JavaTypeAttributes,
  private val defaultType: r0_2
) : Function0<z_2> {
  /**
   * Copies the attributes, so the stored ones keep their defaultType; a null from t() makes it
   * null.
   */
  override fun invoke(): z_2 = this.owner.c.b(
    this.typeParameter,
    this.javaType.E(),
    this.attributes.copy(defaultType = (defaultType.t()?.v()))
  )
}
