package com.evtavo.connect.physics.utils.remote;

import com.evtavo.connect.physics.impl.IPhysics;

import java.io.InputStream;
import java.io.OutputStream;

/** One request, many answers: every whole frame is handed on as it comes. */
public class OBDCheckDiagnoseDataStreamProcessor extends CommonDiagnoseDataStreamProcessor {
    public OBDCheckDiagnoseDataStreamProcessor(ReadByteDataStream readByteDataStream, IPhysics physics, InputStream in, OutputStream out) {
        super(readByteDataStream, physics, in, out);
    }
}
