/*
 * Forwards remote-assistance socket events, unchanged, to the DiagnoseBusiness instance obtained
 * with the stored Context: received data goes to feekbackDataRemote and status changes go to
 * sendRemoteDiagStatus.
 */
package com.renvenix.remotediag;

import android.content.Context;

import com.renvenix.diagnosemodule.DiagnoseBusiness;

/**
 * Description： 用来处理接收到的远程协助数据
 */
public class CarerDataAdapter implements SocketDataAdapter {

    private Context mContext;

    public CarerDataAdapter(Context context){
        this.mContext = context;
    }

    @Override
    public void onReceiveData(String data) {
        DiagnoseBusiness.getInstance(mContext).feekbackDataRemote(data);
    }

    @Override
    public void onStatusChanged(int status) {
        DiagnoseBusiness.getInstance(mContext).sendRemoteDiagStatus(status);
    }

}
