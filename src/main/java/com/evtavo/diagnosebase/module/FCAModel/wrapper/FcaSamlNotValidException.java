package com.evtavo.diagnosebase.module.FCAModel.wrapper;

/**
 * The SAML token given is missing or cannot be read.
 */
public class FcaSamlNotValidException extends Exception {

	private final int errorCode;

	public FcaSamlNotValidException(String errorKey, int errorCode) {
		super(errorKey + " (" + errorCode + ")");
		this.errorCode = errorCode;
	}

	public int getErrorCode() {
		return errorCode;
	}
}
