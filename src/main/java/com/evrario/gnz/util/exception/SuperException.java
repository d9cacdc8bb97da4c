package com.evrario.gnz.util.exception;

/**
 * Parent of the project's own exceptions.
 */
public class SuperException extends Exception {

	public SuperException(String message) {
		super(message);
	}

	/**
	 * With no message given, getMessage() returns the cause's toString().
	 */
	public SuperException(Throwable ex) {
		super(ex);
	}
}
