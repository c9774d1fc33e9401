/*
 * Opens the serial port's device node as a file for both reading and writing and hands the two
 * streams to BasePhysics.onConnected. Any failure ends in onConnectFail, and connect returns the
 * resulting state, 3 or 0.
 */
package com.evtavo.connect.physics.serialport;

import android.content.Context;

import com.evtavo.connect.physics.DeviceFactoryManager;
import com.evtavo.connect.physics.impl.BasePhysics;
import com.evtavo.connect.physics.impl.IAssitsPhysics;
import com.evtavo.connect.physics.utils.PhysicsCommonUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

/** The serial-port link: the port's device node; connect gives 3 when it opened. It also serves as the TPMS module's assist device. */
public class SerialPortManager extends BasePhysics implements IAssitsPhysics {
    public SerialPortManager(DeviceFactoryManager manager, Context context, boolean isFix, String serialNo) {
        super(context, isFix, serialNo);
    }

    public int connect() {
        // The serial-port settings in the link parameters take priority. Without them, the shared
        // default name from PhysicsCommonUtils is used.
        String name = mLinkParameters != null && mLinkParameters.getSerialPortParameters() != null
                ? mLinkParameters.getSerialPortParameters().getDeviceName()
                : PhysicsCommonUtils.getInstance().serialName;
        try {
            File node = new File(name);
            FileInputStream in = new FileInputStream(node);
            FileOutputStream out;
            try {
                out = new FileOutputStream(node);
            } catch (Exception e) {
                in.close();
                throw e;
            }
            onConnected(in, out);
        } catch (Exception e) {
            onConnectFail();
        }
        return mState;
    }
}
