package com.tortebex.dcf.common.exception;

import org.json.simple.JSONObject;

/**
 * 
 * DCFException, the checked exception of the DCF components. It carries an error code and the
 * cause, if any.
 *
 */
public class DCFException extends Exception {

	private static final long serialVersionUID = 1L;

	private final String errorCode;

	public DCFException(String errorCode, Throwable cause) {
		super(errorCode, cause);
		this.errorCode = errorCode;
	}

	/**
	 * Method getErrorJson()
	 * 
	 * @return JSONObject with the errorCode and the errorMessage of the cause, null when there is
	 *         no cause
	 */
	public JSONObject getErrorJson() {
		JSONObject errorJson = new JSONObject();
		errorJson.put("errorCode", errorCode);
		errorJson.put("errorMessage", getCause() != null ? getCause().getMessage() : null);
		return errorJson;
	}
}
