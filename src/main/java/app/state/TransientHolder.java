package app.state;

import jh.z_2;

/**
 * This interface exposes the delegate that a transient state wraps.
 */
public interface TransientHolder {
	public z_2 getDelegate();
}
