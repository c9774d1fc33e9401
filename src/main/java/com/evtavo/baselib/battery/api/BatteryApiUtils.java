/*
 * Static helpers that take a TCInterfaceAPI link and buffers; both return false without using
 * their arguments.
 */
package com.evtavo.baselib.battery.api;

public abstract class BatteryApiUtils {

	static public boolean checkReadBuffer(TCInterfaceAPI printerInterface, byte[] readBuff, int offset, int maxLen, int timeoutMs) {
		return false;
	}

	static public boolean checkWriteRead(TCInterfaceAPI printerInterface, byte[] writeBuff, byte[] readBuff, long[] readLen, int timeoutMs) {
		return false;
	}

}
