/*
 * Bridges the app's UI and SpecialFunctionService through a pair of Messengers, held by one
 * process-wide instance. bindService starts the binding, and onServiceConnected sends message 0
 * with mMessager as replyTo, the function bean and storage paths; the service's replies then reach
 * mMessager's main-thread handler. Message 1001 carries a JSON string that parseReceiverData
 * routes to a local reply, a transparent job or the UI listeners, while 1003 and 1004 go to the
 * exit and load-failure listeners. Outgoing data goes as message 1 (BackBean) or 2 (string), and
 * both are dropped while no service Messenger is held.
 */
package com.belrelix.welderen.specialfunction.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.belrelix.welderen.specialfunction.bean.BackBean;
import com.belrelix.welderen.specialfunction.bean.CommandDataBean;
import com.belrelix.welderen.specialfunction.bean.FunctionAndBrandInfoBean;
import com.belrelix.welderen.specialfunction.job.SpecialFunctionTransparentJob;
import com.belrelix.welderen.specialfunction.myinterface.OnDiagnoseServiceListener;
import com.belrelix.welderen.specialfunction.myinterface.OnExitFunctionListener;
import com.belrelix.welderen.specialfunction.myinterface.OnLoadSoFailedListener;
import com.belrelix.welderen.specialfunction.myinterface.OnReceiverUIDataListener;
import com.belrelix.welderen.specialfunction.service.SpecialFunctionService;
import com.evtavo.baisc.utils.PathUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class SFDiagnoseDataBusinessUtils {
    // 车辆返回的数据是error
    private static final String CMD_ERROR_DATA = "ERROR";
    /**
     * Each listener list is created on first use by its getter and handed out live, so callers may
     * change it directly; the fields are only read through those getters.
     */
    private List<OnReceiverUIDataListener> mReceiverUiDataListenerList;
    private List<OnDiagnoseServiceListener> mOnDiagnoseServiceListenerList;
    private List<OnLoadSoFailedListener> mOnLoadSoFailedListenerList;
    private List<OnExitFunctionListener> mOnExitFunctionListenerList;

    /**
     * Read only inside onServiceConnected, and a null bean is sent as is.
     */
    private FunctionAndBrandInfoBean mFunctionAndBrandInfoBean;
    /**
     * Set only through getInstance(Context); bindService and unbindService do nothing while it is
     * null.
     */
    private Context mContext;
    /**
     * Set from the bindService result and set true again on connection; only unbindService clears
     * it, and that method does nothing unless it is true.
     */
    private boolean mIsBondService = false;
    private static SFDiagnoseDataBusinessUtils mInstance;

    /**
     * Messenger to the service, held from onServiceConnected until a disconnect or unbindService;
     * every send checks it and silently skips while it is null.
     */
    private Messenger mService = null;

    /**
     * Any non-null context replaces the stored one, so the last caller wins, while a null context
     * keeps the previous one. The instance is created through getInstance(), so the result is
     * never null.
     */
    public static SFDiagnoseDataBusinessUtils getInstance(Context context) {
        if (null != context) {
            getInstance().mContext = context;
        }
        return mInstance;
    }

    /**
     * Lazily creates the single instance, checking again inside the class lock before constructing
     * it.
     */
    public static SFDiagnoseDataBusinessUtils getInstance() {
        if (null == mInstance) {
            synchronized (SFDiagnoseDataBusinessUtils.class) {
                if (null == mInstance) {
                    mInstance = new SFDiagnoseDataBusinessUtils();
                }
            }
        }
        return mInstance;
    }

    /**
     * Handles one 1001 payload on the main thread. Diagnose-service listeners are told first with
     * an empty string, even when the payload then proves empty or unparsable. The parentDataType
     * field picks the route: "10" is a command, "06" is dropped, a missing or empty type stops
     * here, and any other value hands the whole JSONObject to the UI listeners.
     */
    private void parseReceiverData(final String paramValue) {
        List<OnDiagnoseServiceListener> listenerList = getOnDiagnoseServiceListenerList();
        for (OnDiagnoseServiceListener listener : listenerList) {
            if (null != listener) {
                listener.onDiagnoseServiceListener("");
            }
        }

        if (TextUtils.isEmpty(paramValue)) {
            return;
        }
        try {
            Log.d("DiagnoseLogTag", "parseReceiverData param = " + paramValue);
            final JSONObject dataJo = new JSONObject(paramValue);
            String parentDataType = dataJo.optString("parentDataType", "");
            if (TextUtils.isEmpty(parentDataType)) {
                return;
            }
            if (parentDataType.equals("10")) {
                CommandDataBean commandDataBean = new CommandDataBean(dataJo);
                // Example: a command of "ate0" uppercases to "ATE0" and is answered at once with
                // "OK\r\n>" in a BackBean, never reaching the job; a null or empty command falls
                // to the else branch and is posted as is.
                if (!TextUtils.isEmpty(commandDataBean.getCommand()) && commandDataBean.getCommand().toUpperCase(Locale.getDefault()).equals("ATE0")) {
                    BackBean backBean = new BackBean();
                    backBean.setVehicleData("OK\r\n>");
                    sendDataToDiagnose(backBean);
                } else {
                    // Every other command goes out through SpecialFunctionTransparentJob.post.
                    new SpecialFunctionTransparentJob(commandDataBean.getCommand()).post();
                }
            } else if (!parentDataType.equals("06")) {
                // Posting runs the loop after the current message finishes rather than inline,
                // even though this method already runs on the main looper.
                Handler mHandler = new Handler(Looper.getMainLooper());
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The loop walks the live list, so listeners should not add or remove
                        // entries from inside onReceiverUiData.
                        List<OnReceiverUIDataListener> listenerList = getOnReceiverUiDataListenerList();
                        for (OnReceiverUIDataListener listener : listenerList) {
                            if (null != listener) {
                                listener.onReceiverUiData(dataJo);
                            }
                        }
                    }
                });
            }
        } catch (JSONException e) {
            // Malformed JSON is only printed and nothing is passed on, but the empty-string
            // notification above has already gone out.
            e.printStackTrace();
        }
    }

    private ServiceConnection mServiceConnection = new ServiceConnection() {

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Only the Messenger is cleared; mIsBondService stays true, so a later unbindService
            // still releases the binding.
            mService = null;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            Log.e("DiagnoseLogTag", "绑定服务成功");
            mIsBondService = true;
            mService = new Messenger(service);
            Message msg = Message.obtain(null, 0);
            // replyTo hands the service mMessager, whose handler receives the 1001, 1003 and 1004
            // replies.
            msg.replyTo = mMessager;
            Bundle bundle = new Bundle();
            bundle.putSerializable("function_and_brand_info_bean", mFunctionAndBrandInfoBean);
            // The evtavo path is derived from the same SD card path that is sent under
            // sdcard_path.
            bundle.putString("function_evtavo_path", PathUtils.INSTANCE.getEvtaVoPath(PathUtils.INSTANCE.getSDCardPath()));
            bundle.putString("sdcard_path", PathUtils.INSTANCE.getSDCardPath());
            msg.setData(bundle);
            try {
                mService.send(msg);
            } catch (RemoteException e) {
                // A failed handshake is only printed; mService stays set, so later sends still
                // try.
                e.printStackTrace();
            }
        }
    };

    /**
     * Sends text as message 2 under data_to_diagnose_string. Null or empty input becomes
     * CMD_ERROR_DATA, so sendDataToDiagnose("") sends "ERROR"; with no service connected the call
     * does nothing.
     */
    public void sendDataToDiagnose(String data) {
        if (TextUtils.isEmpty(data)) {
            data = CMD_ERROR_DATA;
        }
        if (null != mService) {
            Message message = Message.obtain(null, 2);
            Bundle bundle = new Bundle();
            bundle.putSerializable("data_to_diagnose_string", data);
            message.setData(bundle);
            try {
                mService.send(message);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The handler runs on the main looper, so parseReceiverData and every listener callback below
     * execute on the UI thread; codes other than 1001, 1003 and 1004 are ignored.
     */
    private Messenger mMessager = new Messenger(new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1001:
                    Bundle bundle = msg.getData();
                    String dataFromDiagnose = bundle.getString("data_from_diagnose", "");
                    parseReceiverData(dataFromDiagnose);
                    break;
                case 1003:
                    // Listeners are notified in registration order, and null entries are skipped.
                    List<OnExitFunctionListener> listenerList = getOnExitFunctionListenerList();
                    for (OnExitFunctionListener listener : listenerList) {
                        if (null != listener) {
                            listener.onExitFunction();
                        }
                    }
                    break;
                case 1004:
                    List<OnLoadSoFailedListener> listenerFailedList = getOnLoadSoFailedListenerList();
                    for (OnLoadSoFailedListener listener : listenerFailedList) {
                        if (null != listener) {
                            listener.failed();
                        }
                    }
                    break;
            }
        }
    });

    /**
     * Sends the bean as message 1; a null bean or a missing service drops the call without any
     * error.
     */
    public void sendDataToDiagnose(BackBean backBean) {
        if (null != backBean) {
            if (null != mService) {
                Message message = Message.obtain(null, 1);
                Bundle bundle = new Bundle();
                bundle.putSerializable("data_to_diagnose_back_bean", backBean);
                message.setData(bundle);
                try {
                    mService.send(message);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Each getter creates its list on first use, so none of them returns null.
     */
    public List<OnReceiverUIDataListener> getOnReceiverUiDataListenerList() {
        if (null == mReceiverUiDataListenerList) {
            mReceiverUiDataListenerList = new ArrayList<>();
        }
        return mReceiverUiDataListenerList;
    }

    public List<OnDiagnoseServiceListener> getOnDiagnoseServiceListenerList() {
        if (null == mOnDiagnoseServiceListenerList) {
            mOnDiagnoseServiceListenerList = new ArrayList<>();
        }
        return mOnDiagnoseServiceListenerList;
    }

    public List<OnLoadSoFailedListener> getOnLoadSoFailedListenerList() {
        if (null == mOnLoadSoFailedListenerList) {
            mOnLoadSoFailedListenerList = new ArrayList<>();
        }
        return mOnLoadSoFailedListenerList;
    }

    public List<OnExitFunctionListener> getOnExitFunctionListenerList() {
        if (null == mOnExitFunctionListenerList) {
            mOnExitFunctionListenerList = new ArrayList<>();
        }
        return mOnExitFunctionListenerList;
    }

    /**
     * Empties the UI listener list and returns this for chaining.
     */
    public SFDiagnoseDataBusinessUtils clearOnReceiverUiDataListener() {
        getOnReceiverUiDataListenerList().clear();
        return this;
    }

    /**
     * Ignores null and listeners already present, so each one is notified at most once per
     * payload.
     */
    public SFDiagnoseDataBusinessUtils registerOnReceiverUiDataListener(OnReceiverUIDataListener onReceiverUIDataListener) {
        if (null != onReceiverUIDataListener) {
            if (!getOnReceiverUiDataListenerList().contains(onReceiverUIDataListener)) {
                getOnReceiverUiDataListenerList().add(onReceiverUIDataListener);
            }
        }
        return this;
    }

    /**
     * Adds the listener as given, with no null or duplicate check: a listener added twice is
     * called twice per payload, a null entry is skipped at dispatch, and remove drops only the
     * first occurrence.
     */
    public void registerOnDiagnoseServiceListener(OnDiagnoseServiceListener listener) {
        getOnDiagnoseServiceListenerList().add(listener);
    }

    public void unregisterOnDiagnoseServiceListener(OnDiagnoseServiceListener listener) {
        getOnDiagnoseServiceListenerList().remove(listener);
    }

    /**
     * Uses the same null and duplicate guard as the UI listener registration.
     */
    public void registerOnLoadSoFailedListener(OnLoadSoFailedListener onExitFunctionListener) {
        if (null != onExitFunctionListener) {
            if (!getOnLoadSoFailedListenerList().contains(onExitFunctionListener)) {
                getOnLoadSoFailedListenerList().add(onExitFunctionListener);
            }
        }
    }

    public void unregisterOnLoadSoFailedListener(OnLoadSoFailedListener onExitFunctionListener) {
        getOnLoadSoFailedListenerList().remove(onExitFunctionListener);
    }

    public SFDiagnoseDataBusinessUtils registerOnExitFunctionListener(OnExitFunctionListener onExitFunctionListener) {
        if (null != onExitFunctionListener) {
            if (!getOnExitFunctionListenerList().contains(onExitFunctionListener)) {
                getOnExitFunctionListenerList().add(onExitFunctionListener);
            }
        }
        return this;
    }

    public SFDiagnoseDataBusinessUtils unregisterOnExitFunctionListener(OnExitFunctionListener onExitFunctionListener) {
        getOnExitFunctionListenerList().remove(onExitFunctionListener);
        return this;
    }

    public SFDiagnoseDataBusinessUtils unregisterOnReceiverUiDataListener(OnReceiverUIDataListener onReceiverUIDataListener) {
        getOnReceiverUiDataListenerList().remove(onReceiverUIDataListener);
        return this;
    }

    /**
     * Takes effect only for a connection made afterwards, because the bean is read once in
     * onServiceConnected and is not resent.
     */
    public void setFunctionAndBrandInfoBean(FunctionAndBrandInfoBean functionAndBrandInfoBean) {
        this.mFunctionAndBrandInfoBean = functionAndBrandInfoBean;
    }

    /**
     * BIND_AUTO_CREATE starts the service if needed. The flag records whether the bind request was
     * accepted, and a rejected request leaves unbindService a no-op. getInstance(Context) must
     * come first.
     */
    public void bindService() {
        if (null != mContext) {
            Intent it = new Intent(mContext, SpecialFunctionService.class);
            mIsBondService = mContext.bindService(it, mServiceConnection, Context.BIND_AUTO_CREATE);
        }
    }

    public void unbindService() {
        // The flag is cleared before unbinding, so a second call does nothing. A call made before
        // onServiceConnected still unbinds once bindService has succeeded.
        if (null != mContext && mIsBondService) {
            mIsBondService = false;
            // Dropping the Messenger at once turns later sends into no-ops without waiting for
            // onServiceDisconnected.
            mService = null;
            mContext.unbindService(mServiceConnection);
            Log.e("DiagnoseLogTag", "SFDiagnoseDataBusinessUtils unbindService");
        }
    }
}
