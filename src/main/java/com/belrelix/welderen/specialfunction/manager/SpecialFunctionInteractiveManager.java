/*
 * Runs one diagnostic special function at a time on a worker thread and passes text both ways
 * between the native diagnosis library and the app. startFunction starts a thread that has
 * SpecialFunctionLoadSoManager copy and load the function's libraries on that same thread, then
 * blocks inside the native DiagnosisServicesEntry. getResponse hands a message to the receiver
 * listener, then blocks on the send queue until sendDataToDiagnose supplies a reply. stopFunction
 * clears that queue, interrupts the worker so a pending take gives up, deletes the copied library
 * directory and ends the jobs in mJobList; the exit listener fires only when the entry returns on
 * a thread that was not interrupted.
 */
package com.belrelix.welderen.specialfunction.manager;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.belrelix.welderen.basic.websocket.util.StringTools;
import com.belrelix.welderen.specialfunction.bean.BackBean;
import com.belrelix.welderen.specialfunction.bean.FunctionAndBrandInfoBean;
import com.belrelix.welderen.specialfunction.job.SpecialFunctionTransparentJob;
import com.belrelix.welderen.specialfunction.myinterface.OnExitFunctionListener;
import com.belrelix.welderen.specialfunction.myinterface.OnLoadSoFailedListener;
import com.belrelix.welderen.specialfunction.myinterface.OnReceiverDiagnoseDataListener;
import com.evtavo.baisc.utils.FileUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;

public class SpecialFunctionInteractiveManager {
    private static SpecialFunctionInteractiveManager mInstance;
    /**
     * Queued in place of an empty reply so that a blocked getResponse still wakes up.
     */
    private static final String CMD_ERROR_DATA = "ERROR";

    private Context mContext;
    //待发送给诊断库的数据队列
    private LinkedBlockingQueue<String> mSendToDiagnoseQueue = new LinkedBlockingQueue<String>();

    /**
     * Non-null while a function counts as running; only stopFunction sets it back to null, so it
     * stays set after DiagnosisServicesEntry returns on its own, and the next startFunction first
     * runs stopFunction.
     */
    private Thread mTaskThread = null;
    private Handler mMainHandler = new Handler(Looper.getMainLooper());
    private OnExitFunctionListener mExitFunctionListener;
    private OnReceiverDiagnoseDataListener mOnReceiverDiagnoseDataListener;
    private OnLoadSoFailedListener mOnLoadSoFailedListener;

    /**
     * stopFunction tells each job here to exit and then empties the list.
     */
    private List<SpecialFunctionTransparentJob> mJobList = new ArrayList<>();
    List<String> mLoadLocalSoFileNameList = new ArrayList<>();
    /**
     * Paths reported as loaded by the latest load; releaseSo empties it.
     */
    List<String> mSuccessLoadSoFileNameList = new ArrayList<>();

    private SpecialFunctionInteractiveManager() {
        // libDIAG.so is the only library name handed to the loader for copying.
        mLoadLocalSoFileNameList.add("libDIAG.so");
    }

    private static SpecialFunctionInteractiveManager getInstance() {
        if (mInstance == null) {
            synchronized (SpecialFunctionInteractiveManager.class) {
                if (mInstance == null) {
                    mInstance = new SpecialFunctionInteractiveManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * A null context leaves the stored one in place, so callers without a context reuse the last
     * one given; releaseSo and startFunctionDetail need it set at least once.
     */
    public static SpecialFunctionInteractiveManager getInstance(Context context) {
        if (context != null) {
            getInstance().mContext = context;
        }
        return getInstance();
    }

    /**
     * Returns the app data directory plus "/libs/" plus dir, e.g. dir "SpecialFunction/" gives
     * "<dataDir>/libs/SpecialFunction/"; if the package lookup fails, dataDir stays empty and the
     * path starts at "/libs/".
     */
    public static String getRunPath(Context context, String dir) {
        if (TextUtils.isEmpty(dir)) dir = "";
        PackageManager packageManager = context.getPackageManager();
        String dataDir = "";
        try {
            dataDir = packageManager.getApplicationInfo(context.getPackageName(), 0).dataDir;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return dataDir + "/libs/" + dir;
    }

    /**
     * As a native method it is resolved from the libraries loaded in startFunctionDetail, so it
     * can only be called after that load has succeeded.
     */
    public native void DiagnosisServicesEntry(String parameter);

    private void startFunctionDetail(FunctionAndBrandInfoBean functionAndBrandInfoBean) {
        // For example, main id 12, parent brand 3 and version "V1.0" give
        // "SpecialFunction/Resource/DIAGNOSTIC/VEHICLES/12_3/V1.0", which sits under the directory
        // releaseSo deletes.
        String dir = "SpecialFunction/" + "Resource/DIAGNOSTIC/VEHICLES/" + functionAndBrandInfoBean.getFunctionMainId() + "_" + functionAndBrandInfoBean.getParentBrandId() + "/" + functionAndBrandInfoBean.getVersion();

        // threadPool is false, so the copy and load run on the calling worker thread and onFinish
        // is called before loadLocalSo returns.
        SpecialFunctionLoadSoManager.getInstance(null).loadLocalSo(mContext, dir, mLoadLocalSoFileNameList, false, new SpecialFunctionLoadSoManager.OnLoadSoListener() {
            @Override
            public void onFinish(String runPath, String so, boolean isSuccess, List<String> failedLoadSoList, List<String> succeedLoadSoList) {
                if (isSuccess) {
                    mSuccessLoadSoFileNameList.addAll(succeedLoadSoList);
                    // The native call blocks this worker thread; an exception thrown out of it
                    // ends the thread without notifying the exit listener.
                    try {
                        Log.e("DiagnoseLogTag", "功能开始 param = " + functionAndBrandInfoBean.getResourceDirectoryPath());
                        DiagnosisServicesEntry(functionAndBrandInfoBean.getFunctionStartParam());
                        Log.e("DiagnoseLogTag", "功能结束");
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                    // A thread interrupted by stopFunction does not report the exit of a later function.
                    if (mExitFunctionListener != null && !Thread.currentThread().isInterrupted()) {
                        mExitFunctionListener.onExitFunction();
                    }
                } else {
                    Log.e("DiagnoseLogTag", "加载SO失败");
                    // Only the failure listener is told; mTaskThread stays set until stopFunction
                    // runs.
                    if (mOnLoadSoFailedListener != null) {
                        mOnLoadSoFailedListener.failed();
                    }
                }
            }
        });
    }

    /**
     * Replaces any running function: if a worker thread exists, stopFunction clears it and the
     * recursive call then finds none and starts a fresh thread; a null bean changes nothing.
     */
    public SpecialFunctionInteractiveManager startFunction(FunctionAndBrandInfoBean functionAndBrandInfoBean) {
        if (functionAndBrandInfoBean == null) {
            return mInstance;
        }

        if (isTaskThreadExist()) {
            stopFunction();
            startFunction(functionAndBrandInfoBean);
            return this;
        }

        mTaskThread = (new Thread(new Runnable() {
            @Override
            public void run() {
                SpecialFunctionInteractiveManager.this.startFunctionDetail(functionAndBrandInfoBean);
            }
        }));
        mTaskThread.start();
        return this;
    }

    private void clearSendQueue() {
        if (mSendToDiagnoseQueue != null) {
            mSendToDiagnoseQueue.clear();
        }
    }

    /**
     * The interrupt makes a getResponse blocked in take() return an empty string, and it leaves
     * the thread marked so that its exit is not reported.
     */
    public void stopFunction() {
        clearSendQueue();
        if (mTaskThread != null) {
            mTaskThread.interrupt();
        }
        mTaskThread = null;
        releaseSo();
        for (SpecialFunctionTransparentJob job : mJobList) {
            job.exitJob();
        }
        mJobList.clear();
    }

    /**
     * Strips newlines and tabs, converts the text with StringTools.mixStrToString and hands it to
     * the receiver listener, then blocks until a reply is queued; replies come out in FIFO order,
     * and an empty buffer returns "" without waiting.
     */
    public String getResponse(String buffer) {
        if (TextUtils.isEmpty(buffer)) {
            return "";
        }
        String sendMsg = buffer;

        sendMsg = sendMsg.replace("\n", "");
        sendMsg = sendMsg.replace("\t", "");
        sendMsg = StringTools.mixStrToString(sendMsg);

        Log.w("DiagnoseLogTag", "SpecialFunctionInteractiveManager getResponse sendMsg = " + sendMsg);
        if (mOnReceiverDiagnoseDataListener != null) {
            mOnReceiverDiagnoseDataListener.onReceiver(sendMsg);
        }

        // stop waiting for a reply when interrupted
        while (true) {
            if (mSendToDiagnoseQueue == null) {
                return "";
            }
            try {
                sendMsg = mSendToDiagnoseQueue.take();
                Log.d("DiagnoseLogTag", "getResponse sendMsg = " + sendMsg);
                return sendMsg;
            } catch (InterruptedException e) {
                e.printStackTrace();
                Thread.currentThread().interrupt();
                return "";
            }
        }
    }


    public boolean isTaskThreadExist() {
        return mTaskThread != null;
    }

    public void releaseSo() {
        // Deletes the whole SpecialFunction run tree, which holds every per-function directory
        // built in startFunctionDetail, so libraries are copied again on the next start.
        FileUtils.INSTANCE.deleteDirectory(getRunPath(mContext, "SpecialFunction/"));
        mSuccessLoadSoFileNameList.clear();
    }

    public void successNotify(String msg) {
    }

    /**
     * An empty reply becomes "ERROR"; a value already waiting in the queue is not added twice,
     * e.g. sending "A" twice before it is taken queues one "A"; this overload queues even when no
     * function thread exists.
     */
    public void sendDataToDiagnose(String data) {
        if (TextUtils.isEmpty(data)) {
            data = CMD_ERROR_DATA;
        }
        if (mSendToDiagnoseQueue != null && !mSendToDiagnoseQueue.contains(data)) {
            mSendToDiagnoseQueue.add(data);
        }
    }

    public void sendDataToDiagnose(BackBean listBean) {
        if (mSendToDiagnoseQueue == null || listBean == null) {
            return;
        }
        // Unlike the String overload, BackBean replies are dropped when no function thread exists,
        // so none are left over for the next function.
        if (!isTaskThreadExist()) return;

        String data = listBean.toString();
        if (!mSendToDiagnoseQueue.contains(data)) {
            mSendToDiagnoseQueue.add(data);
        }
    }

    public void setOnExitFunctionListener(OnExitFunctionListener l) {
        mExitFunctionListener = l;
    }

    public void setOnLoadSoFailedListener(OnLoadSoFailedListener l) {
        mOnLoadSoFailedListener = l;
    }

    public void setOnReceiverDiagnoseDataListener(OnReceiverDiagnoseDataListener l) {
        mOnReceiverDiagnoseDataListener = l;
    }

}
