/*
 * Stores an int split across two fields: the value's odd bit positions go in one and its even
 * positions in the other, with the unused positions refilled from MathUtil.random on every write.
 */
package com.evrario.gnz.secure;

import com.solbelor.glengine3d.math.MathUtil;

public class SecuredInteger {
	public static int VALUE_MASK_1 = 0xAAAAAAAA;
	public static int VALUE_MASK_2 = 0x55555555;

	private int _valueSeg1 = 0;
	private int _valueSeg2 = 0;

	public int get() {
		synchronized(this) {
			return (_valueSeg1 & VALUE_MASK_1) | (_valueSeg2 & VALUE_MASK_2);
		}
	}
	
	public void set(int value) {
		synchronized(this) {
			// Example: set(5) puts 5's even bits (5) in _valueSeg2 and its odd bits (0) in
			// _valueSeg1, and get ORs them back to 5, as long as the masks stay complementary.
			_valueSeg1 = (VALUE_MASK_1 & value) | (MathUtil.random(Integer.MIN_VALUE, Integer.MAX_VALUE) & VALUE_MASK_2);
			_valueSeg2 = (VALUE_MASK_2 & value) | (MathUtil.random(Integer.MIN_VALUE, Integer.MAX_VALUE) & VALUE_MASK_1);
		}
	}

	public int incrementAndGet(int value) {
		synchronized(this) {
			// Int addition wraps, so MAX_VALUE plus 1 gives MIN_VALUE; the lock makes the read,
			// add and rewrite one step.
			int afterValue = ((_valueSeg1 & VALUE_MASK_1) | (_valueSeg2 & VALUE_MASK_2)) + value;
			_valueSeg1 = (VALUE_MASK_1 & afterValue) | (MathUtil.random(Integer.MIN_VALUE, Integer.MAX_VALUE) & VALUE_MASK_2);
			_valueSeg2 = (VALUE_MASK_2 & afterValue) | (MathUtil.random(Integer.MIN_VALUE, Integer.MAX_VALUE) & VALUE_MASK_1);
			return afterValue;
		}
	}
	
	@Override
	public String toString() {
		return String.valueOf(get());
	}
}
