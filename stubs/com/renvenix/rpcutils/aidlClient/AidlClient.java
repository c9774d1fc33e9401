// Stand-in for the rpcutils AIDL client that binds another app's service (the BMW app named by
// DiagnoseConstants.BMW_*), with only the members the diagnosis code calls. That app is another program: binding
// succeeds only where it is installed, and this stand-in has no way to talk its AIDL, so getAidlService stays null.
package com.renvenix.rpcutils.aidlClient;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

public class AidlClient {

    /** The service the other app answers on. */
    public interface AidlService {
        boolean sendCmdAndrevData(String data, String[] received) throws RemoteException;
    }

    private final Context context;
    private boolean binding;
    private AidlService service;
    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            service = null;
        }
    };

    public AidlClient(Context context) {
        this.context = context;
    }

    public boolean getBinging() {
        return binding;
    }

    public void bindService(String action, String packageName, String className) {
        Intent intent = new Intent(action).setClassName(packageName, className);
        try {
            binding = context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
        } catch (SecurityException e) {
            binding = false;
        }
    }

    public AidlService getAidlService() {
        return service;
    }

    public void unbindService() {
        binding = false;
        service = null;
        context.unbindService(connection);
    }
}
