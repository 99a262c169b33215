/*
 * Declares one accessor that yields a KotlinType delegate.
 */
package app.state;

import kotlin.reflect.jvm.internal.impl.types.KotlinType;

public interface TransientHolder {
	public KotlinType getDelegate();
}
