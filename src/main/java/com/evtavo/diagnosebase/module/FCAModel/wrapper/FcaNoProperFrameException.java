package com.evtavo.diagnosebase.module.FCAModel.wrapper;

/**
 * None of the frames exchanged with the gateway is the one asked for.
 */
public class FcaNoProperFrameException extends Exception {

	public FcaNoProperFrameException(String message) {
		super(message);
	}
}
