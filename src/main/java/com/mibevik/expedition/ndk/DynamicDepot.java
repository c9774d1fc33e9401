package com.mibevik.expedition.ndk;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;

import com.renvenix.diagnosemodule.service.DiagnoseService;
import com.evtavo.baselib.utils.MLog;

public class DynamicDepot {

    /**
     * Static and shared, so each new DynamicDepot replaces the context used by notifyData. It
     * stays null until the first construction.
     */
    private static Context mContext;

	public DynamicDepot(Context context) {
		mContext = context;
	}
	
	public native int DiagnoseMain();
	
	public native int DiagnoseMainEobd();
	
	public native void eobdSelectFunction(int funFlag);
	
	public native void supportO2s(int index);
	

	public static void notifyData(String msg) {
        // Every "$" is turned into "#" before the text is forwarded.
        String eobdText = msg.replace("$", "#");
        MLog.i("DynamicDepot EOBD", "notifyData():" + eobdText);
        Message message = Message.obtain(null, 111);
        Bundle bundle = new Bundle();
        bundle.putString("data", eobdText);
        message.setData(bundle);
        DiagnoseService.sendClientMessage(mContext, message);
	}
}
