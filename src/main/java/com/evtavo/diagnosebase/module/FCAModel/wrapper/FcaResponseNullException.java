package com.evtavo.diagnosebase.module.FCAModel.wrapper;

/**
 * The server gave no response where one is needed.
 */
public class FcaResponseNullException extends Exception {

	public FcaResponseNullException(String message) {
		super(message);
	}
}
