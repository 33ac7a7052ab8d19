package com.tortebex.dcf.common.exception;

/**
 * 
 * DCFBusinessException, a failure known by its error code alone
 *
 */
public class DCFBusinessException extends DCFException {

	private static final long serialVersionUID = 1L;

	public DCFBusinessException(String errorCode) {
		super(errorCode, null);
	}
}
