package com.evtavo.connect.physics.bluetooth;

import android.content.Context;

import com.evtavo.connect.physics.impl.IAssitsPhysics;

import java.util.UUID;

/**
 * The Bluetooth link to a TPMS gun, to the service record of the given uuid. As an assist device it takes
 * the diagnosis writes its matcher accepts (DeviceFactoryManager's assitsPhysicsList).
 */
public class TpmsGunManager extends BluetoothManager implements IAssitsPhysics {
    public TpmsGunManager(Context context, boolean isFix, String serialNo, String uuid) {
        super(context, isFix, serialNo, false, null);
        mServiceUuid = UUID.fromString(uuid);
    }

    public String getSerialNo() {
        return mSerialNo;
    }
}
