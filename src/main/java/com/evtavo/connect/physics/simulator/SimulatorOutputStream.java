/*
 * Presents a SimulatorManager as an output stream: the single-byte and whole-array writes both go
 * through the three-argument write. When the inherited wrapper is present and asks to wrap, that
 * write sends the wrapper's returned buffer in full, from index 0, in place of the caller's slice.
 * Flush does nothing, and close is handed to the manager.
 */
package com.evtavo.connect.physics.simulator;

import com.evtavo.connect.physics.IPhysicsOutputStreamBufferWrapper;
import com.evtavo.connect.physics.io.AbstractPhysicsOutputStream;

final class SimulatorOutputStream extends AbstractPhysicsOutputStream {

	private SimulatorManager mSimulatorManager;

	public SimulatorOutputStream(SimulatorManager simulatorManager, IPhysicsOutputStreamBufferWrapper wrapper)
	{
		super(wrapper);
		mSimulatorManager = simulatorManager;
	}

	@Override
	public void close()
	{
		mSimulatorManager.outputStreamClose();
	}

	@Override
	public void flush()
	{
		/* Nothing to flush. */
	}

	@Override
	public void write(int oneByte)
	{
		byte[] b = new byte[1];
		b[0] = (byte) oneByte;

		this.write(b, 0, 1);
	}

	@Override
	public void write(byte[] b, int offset, int length) {
		if (b == null) {
			throw new NullPointerException("wrapperBuffer is null");
		}

		if (length < 0 || length > b.length - offset) {
			throw new IndexOutOfBoundsException("invalid offset or length");
		}

		// With no wrapper, or one that declines, the caller's own offset and length go to the
		// manager unchanged.
		if (mPhysicsOutputStreamBufferWrapper != null && mPhysicsOutputStreamBufferWrapper.isNeedWrapper()) {
			byte[] wrapperBuffer = mPhysicsOutputStreamBufferWrapper.writeBufferWrapper(b, offset, length);

			if (wrapperBuffer == null) {
				throw new NullPointerException("wrapperBuffer is null");
			}

			mSimulatorManager.write(wrapperBuffer, 0, wrapperBuffer.length);
		} else {
			mSimulatorManager.write(b, offset, length);
		}
	}

	@Override
	public void write(byte[] b)
	{
		write(b, 0, b.length);
	}
}
