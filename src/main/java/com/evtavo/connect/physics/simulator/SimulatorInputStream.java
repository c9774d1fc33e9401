/*
 * Presents a SimulatorManager as an input stream: the single-byte and whole-array reads both go
 * through the three-argument read, which checks bounds and then delegates to the manager. A
 * negative count from the manager becomes an IOException, not an end-of-stream -1, and close is
 * handed to the manager.
 */
package com.evtavo.connect.physics.simulator;

import com.evtavo.connect.physics.io.AbstractPhysicsInputStream;

import java.io.IOException;

final class SimulatorInputStream extends AbstractPhysicsInputStream {

	private SimulatorManager mSimulatorManager;
	public SimulatorInputStream(SimulatorManager simulatorManager)
	{
		mSimulatorManager = simulatorManager;
	}

	@Override
	public void close()
	{
		mSimulatorManager.inputStreamClose();
	}

	@Override
	public int read() throws IOException
	{
		byte[] b = new byte[1];

		int byteCount = read(b, 0, 1);
		if (byteCount < 0) {
			throw new IOException();
		} else {
			// The mask makes a byte such as 0xFF return 255 rather than -1.
			return b[0] & 0xFF;
		}
	}

	@Override
	public int read(byte[] b) throws IOException
	{
		return read(b, 0, b.length);
	}

	@Override
	public int read(byte[] b, int offset, int length) throws IOException {
		if (b == null) {
			throw new NullPointerException("byte array is null");
		}

		if (length < 0 || length > b.length - offset) {
			throw new ArrayIndexOutOfBoundsException("invalid offset or length");
		}

		int byteCount = mSimulatorManager.read(b, offset, length);

		if (byteCount < 0) {
			throw new IOException();
		} else {
			return byteCount;
		}
	}

}
