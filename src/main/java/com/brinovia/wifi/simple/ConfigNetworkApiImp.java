/*
 * Holds Wi-Fi provisioning behind one shared instance, reading the current Wi-Fi connection into a
 * StateResult and, for model 2, running an Esptouch task in the background that reports to a
 * static callback. Static fields carry state across calls: context is set by getInstance(Context),
 * mCallback by setCallback, and mTask tracks the running ConfigTask. Call getInstance(Context)
 * before getStateResult or startConfig, because both the Wi-Fi lookup and the Esptouch worker read
 * that context. Call setCallback before startConfig, because onPostExecute reports success or
 * failure only when a callback is set.
 */
package com.brinovia.wifi.simple;

import smartconfig.esptouch.core.EsptouchResult;
import smartconfig.esptouch.core.EsptouchTask;
import smartconfig.esptouch.core.EsptouchTaskImpl;
import smartconfig.esptouch.core.util.BssidBytesEncoder;
import smartconfig.esptouch.core.util.SsidBytesEncoder;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;

import androidx.lifecycle.MutableLiveData;

import com.brinovia.wifi.bean.StateResult;
import com.brinovia.wifi.utils.NetUtils;

import java.util.List;

public class ConfigNetworkApiImp implements ConfigNetworkApi {

    private static final String TAG = "ConfigNetworkApiImp";

    private MutableLiveData<String> mBroadcastData;

    private int model;

    /**
     * Static, and replaced on every getInstance(Context) call, so the most recent caller's context
     * is the one the Wi-Fi lookup and each new ConfigTask use.
     */
    private static Context context;

    private StateResult result;

    /**
     * At most one task is tracked: executeEsptouch stops and replaces it, and onPostExecute clears
     * it only when a callback is set.
     */
    private static ConfigTask mTask;


    private static ConfigNetworkCallback mCallback;

    private static ConfigNetworkApiImp instance;

    public static class ConfigTask extends AsyncTask<byte[], EsptouchResult, List<EsptouchResult>> {
        public final Object lock = new Object();
        public EsptouchTask worker;

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public void onProgressUpdate(EsptouchResult... values) {
            super.onProgressUpdate(values);
        }

        @Override
        public void onCancelled() {
            super.onCancelled();
        }

        /**
         * cancel current task
         */
        public void stopTask() {
            // worker is still null if doInBackground has not created it yet, so in that case only
            // the AsyncTask cancel takes effect.
            cancel(true);
            if (worker != null) {
                worker.stop();
            }
        }

        @Override
        public List<EsptouchResult> doInBackground(byte[]... params) {
            // The lock guards creation of worker, which stopTask may read from another thread.
            synchronized (lock) {
                byte[] apSsid = params[0];
                byte[] apBssid = params[1];
                byte[] apPassword = params[2];
                // Parameter order comes from executeEsptouch: 0 SSID, 1 BSSID, 2 password, 3
                // device count (not read here), 4 broadcast flag, which is {1} and so turns
                // broadcast on.
                byte[] broadcastData = params[4];
                worker= new EsptouchTaskImpl(apSsid, apBssid, apPassword, context);
                worker.setPackageBroadcast(broadcastData[0] == 1);

                //发现一个设备时，通过进度更新发布结果
                worker.setEsptouchListener(esptouchResult -> publishResult(this, esptouchResult));
            }
            // Blocks the background thread until the worker returns its single requested result.
            return worker.executeForResults(1);
        }

        @Override
        public void onPostExecute(List<EsptouchResult> result) {
            super.onPostExecute(result);
            // With no callback the outcome is dropped and mTask keeps pointing at the finished
            // task.
            if (mCallback != null) {
                mTask = null;

                // A null list reports code 4, and an unsuccessful first result reports code 5; a
                // cancelled first result produces no callback at all.
                if (result == null) {
                    mCallback.failure(4);
                    return;
                }
                EsptouchResult firstResult = result.get(0);
                // check whether the task is cancelled and no results received
                if (!firstResult.isCancelled()) {

                    // check whether the result receive success
                    if (!firstResult.isSuccess()) {
                        mCallback.failure(5);
                    } else {
                        mCallback.success(result.get(0).getAddress().getHostAddress());
                    }
                }
            }
        }

        /**
         * it is called by worker task when a device result has been gotten
         */
        public static void publishResult(ConfigTask task,EsptouchResult result) {
            task.publishProgress(result);
        }
    }

    private ConfigNetworkApiImp() {
    }

    public static ConfigNetworkApiImp getInstance(Context c) {
        context = c;
        if (instance == null) instance = new ConfigNetworkApiImp();
        return instance;
    }

    public static ConfigNetworkApiImp getInstance() {
        if (instance == null) instance = new ConfigNetworkApiImp();
        return instance;
    }

    @Override
    public StateResult getStateResult() {
        WifiManager wifiManager =
                (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);

        // Returns null rather than a StateResult when Wi-Fi is not connected, so callers must
        // check for null.
        if (!NetUtils.INSTANCE.isWifiConnected(wifiManager)) {
            return null;
        }

        StateResult result = new StateResult();
        result.wifiConnected = false;
        WifiInfo info = wifiManager.getConnectionInfo();
        String ssid = NetUtils.INSTANCE.getSsidString(info);
        String address = null;
        // A zero IP from WifiInfo falls back to the IPv4 interface address, then to IPv6.
        if (info.getIpAddress() != 0) {
            address = NetUtils.INSTANCE.getAddress(info.getIpAddress());
        } else {
            address = NetUtils.INSTANCE.getIPv4Address();
            if (null == address) {
                address = NetUtils.INSTANCE.getIPv6Address();
            }
        }

        result.address = address;
        result.wifiConnected = true;
        result.message = "";
        result.is5G = NetUtils.INSTANCE.is5G(info.getFrequency());

        result.ssid = ssid;
        // Uses the raw SSID bytes when available, otherwise the bytes of the SSID string.
        result.ssidBytes = NetUtils.INSTANCE.getRawSsidBytesOrElse(info, ssid.getBytes());
        result.bssid = info.getBSSID();
        return result;
    }

    @Override
    public void setCallback(ConfigNetworkCallback callback) {
        mCallback = callback;
    }

    @Override
    public void startConfig(int model, StateResult result, String password) {
        this.result = result;
        this.model = model;
        // Any model other than 0, 1 or 2 does nothing.
        switch (model) {
            case 0:
                configBW226();
                break;
            case 1:
                configBW236();
                break;
            case 2:
                executeEsptouch(password);
                break;
        }
    }

    @Override
    public void stopConfig() {
        // Only model 2 starts a task, so only model 2 has anything to stop.
        if(model == 2) {
            if(mTask != null) {
                mTask.stopTask();
            }
        }
    }

    private void configBW226() {

    }

    private void configBW236() {

    }

    private void executeEsptouch(String password) {
        byte[] apSsid = SsidBytesEncoder.encode(result.ssid);
        byte[] pwd = SsidBytesEncoder.encode(password);
        byte[] apBssid = BssidBytesEncoder.encode(result.bssid);
        byte[] deviceCount = "1".getBytes();
        byte[] broadcast = {(byte) 0x01};
        // Stops the previous task before the static reference is overwritten, so two workers do
        // not keep running.
        if(mTask != null) {
            mTask.stopTask();
        }
        mTask = new ConfigTask();
        mTask.execute(apSsid,apBssid,pwd,deviceCount,broadcast);

    }
}
