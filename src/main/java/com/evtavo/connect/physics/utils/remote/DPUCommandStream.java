/*
 * Extends ByteBufferStream so that each write goes to the superclass while holding this object's
 * lock; readDPUCommand returns null on every call.
 */
package com.evtavo.connect.physics.utils.remote;

import com.evtavo.connect.physics.utils.ByteBufferStream;

@SuppressWarnings({ "SynchronizeOnNonFinalField", "FieldCanBeLocal" })
public class DPUCommandStream extends ByteBufferStream {

	private final byte[] START_CODE = { 85, -86, -8, -16 };

	private static final String TAG = "DPUCommandStream";

	public synchronized DPUCommand readDPUCommand() {
        return null;
	}

	@Override
	public synchronized void write(byte[] buffer, int offset, int count) {
		super.write(buffer, offset, count);
	}
	
}
