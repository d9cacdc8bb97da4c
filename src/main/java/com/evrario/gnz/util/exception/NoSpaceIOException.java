package com.evrario.gnz.util.exception;

/**
 * Thrown when the device has no space left.
 */
public class NoSpaceIOException extends SuperIOException {

	/**
	 * Matched case-insensitively against a cause's message by SuperIOException.newIOException.
	 */
	static String MSG = "No space left on device";

	public NoSpaceIOException(Throwable ex) {
		super(ex);
	}
}
