package com.evtavo.connect.physics.io;

import com.evtavo.connect.physics.IPhysicsOutputStreamBufferWrapper;

import java.io.OutputStream;

/** Output stream of a link; a wrapper may re-frame each write. */
public abstract class AbstractPhysicsOutputStream extends OutputStream {
    protected IPhysicsOutputStreamBufferWrapper mPhysicsOutputStreamBufferWrapper;

    public AbstractPhysicsOutputStream(IPhysicsOutputStreamBufferWrapper wrapper) {
        mPhysicsOutputStreamBufferWrapper = wrapper;
    }
}
