package com.evrario.gnz.util.exception;

/**
 * Resources that do not exist.
 */
public class ResourceNotExistException extends SuperException {

	/**
	 * Carries only a message and wraps no cause.
	 */
	public ResourceNotExistException(String message) {
		super(message);
	}
}
