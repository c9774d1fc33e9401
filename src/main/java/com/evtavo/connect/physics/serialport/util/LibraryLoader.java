/*
 * Loads a native library by name through System.loadLibrary, logging the library path first; an
 * UnsatisfiedLinkError is logged, not rethrown, so the caller carries on.
 */
package com.evtavo.connect.physics.serialport.util;

import com.evtavo.baselib.utils.MLog;

public class LibraryLoader {
	static final String TAG = "LibLoader";

	public static void load(String libName) {
		MLog.d(TAG,
				"Trying to load library " + libName + " from LD_PATH: " + System.getProperty("java.library.path"));
		try {
			System.loadLibrary(libName);
		} catch (UnsatisfiedLinkError e) {
			MLog.e(TAG, e.toString());
		}
	}
}
