package com.evtavo.diagnosebase.module.FCAModel.wrapper;

/**
 * One UDS exchange with the secure gateway: the request bytes sent and the response read back
 * (null until the ECU has answered).
 */
public class Frame {

	public byte[] req;
	public byte[] response;

	public Frame(byte[] req, byte[] response) {
		this.req = req;
		this.response = response;
	}
}
