/*
 * Overrides onFrame so that every whole frame goes to DeviceFactoryManager.send, even while
 * command_wait is set, so frames parsed here never answer a waiting writeDPUCommand through
 * setCommand.
 */
package com.evtavo.connect.physics.utils.remote;

import com.evtavo.connect.physics.DeviceFactoryManager;
import com.evtavo.connect.physics.impl.IPhysics;

import java.io.InputStream;
import java.io.OutputStream;

/** Remote-client diagnosis: frames go to the remote side (DeviceFactoryManager.send routes them). */
public class RemoteClientDiagnoseDataStreamProcessor extends CommonDiagnoseDataStreamProcessor {
    public RemoteClientDiagnoseDataStreamProcessor(ReadByteDataStream readByteDataStream, IPhysics physics, InputStream in, OutputStream out) {
        super(readByteDataStream, physics, in, out);
    }

    @Override
    protected void onFrame(String hex) {
        DeviceFactoryManager.getInstance().send(hex);
    }
}
