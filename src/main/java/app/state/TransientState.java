/*
 * Subclass of qr1 that passes its delegate and a null second argument to the parent. Its text form
 * is "{Transient} : " followed by the parent's b() value.
 */
package app.state;

import jh.z_2;

import r9.qr1;

public class TransientState extends qr1 {
	
	public TransientState(z_2 delegate) {
		super(delegate, null);
	}
	
	@Override
	public String toString() {
		return "{Transient} : "+b();
	}

}
