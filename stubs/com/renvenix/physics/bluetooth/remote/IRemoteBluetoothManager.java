// Stand-in for the AIDL interface of the outside DPULinkManagerService program
// (com.evtavo.bluetoothmanager), which this app only binds: no such service runs here.
package com.renvenix.physics.bluetooth.remote;

import android.os.IBinder;
import android.os.IInterface;

public interface IRemoteBluetoothManager extends IInterface {
    abstract class Stub extends android.os.Binder implements IRemoteBluetoothManager {
        private static final String DESCRIPTOR = "com.renvenix.physics.bluetooth.remote.IRemoteBluetoothManager";

        public static IRemoteBluetoothManager asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            return local instanceof IRemoteBluetoothManager ? (IRemoteBluetoothManager) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
