package com.evtavo.connect.physics;

/** Re-frames a buffer before a link writes it. */
public interface IPhysicsOutputStreamBufferWrapper {
    byte[] writeBufferWrapper(byte[] buffer);

    byte[] writeBufferWrapper(byte[] buffer, int offset, int count);

    boolean isNeedWrapper();
}
