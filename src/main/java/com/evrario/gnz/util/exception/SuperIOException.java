/*
 * Wraps file-operation failures, choosing NoSpaceIOException when the cause's message matches that
 * class's text.
 */
package com.evrario.gnz.util.exception;

/**
 * Merge some common file operation exceptions.
 */
public class SuperIOException extends SuperException {

	public SuperIOException(String message) {
		super(message);
	}

	public SuperIOException(Throwable ex) {
		super(ex);
	}

	public static SuperIOException newIOException(Throwable ex) {

		// The match ignores case. A null ex throws NullPointerException, while a null message
		// falls through to the general type.
		if (NoSpaceIOException.MSG.equalsIgnoreCase(ex.getMessage())) {
			return new NoSpaceIOException(ex);
		} else {
			return new SuperIOException(ex);
		}
	}

}
