package com.tortebex.dcf.common.exception;

/**
 * 
 * DCFSystemException wraps an unexpected exception under an error code
 *
 */
public class DCFSystemException extends DCFException {

	private static final long serialVersionUID = 1L;

	public DCFSystemException(Exception cause, String errorCode) {
		super(errorCode, cause);
	}
}
