/*
 * Copies a function's native libraries from a source root into the app's private run directory and
 * loads them with System.load, reporting the result through OnLoadSoListener. setPath supplies the
 * source root and loadLocalSo picks the thread the work runs on. loadLocalSoDetail then does the
 * copy, scans the copied files through the static CopyFile.list, loads each one and calls the
 * listener.
 */
package com.belrelix.welderen.specialfunction.manager;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

import com.renvenix.diagnosemodule.utils.CopyFile;
import com.daltania.runnable.ThreadPoolExecutorManager;

import java.util.ArrayList;
import java.util.List;

public class SpecialFunctionLoadSoManager {
    private static SpecialFunctionLoadSoManager mInstance;
    /**
     * Source root that dir is appended to; set by setPath.
     */
    private String mEvtavoPath;
    private String mSdcardPath;
    private Context mContext;

    private static SpecialFunctionLoadSoManager getInstance() {
        if (mInstance == null) {
            synchronized (SpecialFunctionLoadSoManager.class) {
                if (mInstance == null) {
                    mInstance = new SpecialFunctionLoadSoManager();
                }
            }
        }
        return mInstance;
    }

    public static SpecialFunctionLoadSoManager getInstance(Context context) {
        if (context != null) {
            getInstance().mContext = context;
        }
        return getInstance();
    }

    /**
     * Must run before any load, because a null mEvtavoPath is appended to the source path as the
     * text "null".
     */
    public void setPath(String evtavoPath, String sdcardPath) {
        mEvtavoPath = evtavoPath;
        mSdcardPath = sdcardPath;
    }

    /**
     * Same derivation as SpecialFunctionInteractiveManager.getRunPath, so both agree on where
     * libraries are copied and later deleted.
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

    private void runLoadLocalSo(Context context, String dir, List<String> loadLocalSoFileNameList, OnLoadSoListener listener) {
        loadLocalSoDetail(context, dir, loadLocalSoFileNameList, listener);
    }

    /**
     * With threadPool true the work runs on the ThreadPoolExecutorManager pool and the listener is
     * called there; with false it runs on the caller's thread and the listener is called before
     * this returns.
     */
    public void loadLocalSo(final Context context, final String dir, final List<String> loadLocalSoFileNameList, boolean threadPool, final OnLoadSoListener listener) {
        if (threadPool) {
            Runnable runnable = () -> runLoadLocalSo(context, dir, loadLocalSoFileNameList, listener);
            ThreadPoolExecutorManager.getInstance().execute(runnable);
        } else {
            loadLocalSoDetail(context, dir, loadLocalSoFileNameList, listener);
        }
    }

    public void loadLocalSoDetail(Context context, String dir, List<String> loadLocalSoFileNameList, OnLoadSoListener listener) {
        StringBuilder localPath = new StringBuilder();
        localPath.append(mEvtavoPath).append(dir);
        Log.e("DiagnoseLogTag", "loadLocalSoDetail localPath = " + localPath);

        // Copies land under the same relative dir inside <dataDir>/libs/.
        String runPath = getRunPath(context, dir);
        List<String> specLibNames = new ArrayList<>();
        if (loadLocalSoFileNameList != null && !loadLocalSoFileNameList.isEmpty()) {
            for (String name : loadLocalSoFileNameList) {
                specLibNames.add(name);
            }
        }
        // Only the names in specLibNames are copied; a non-zero ret counts as a failed copy.
        int ret = CopyFile.copySpecNameSo(localPath.toString(), runPath, specLibNames);
        // CopyFile.list is static, so it is reset before each scan to keep paths from an earlier
        // load out of this one; after a failed copy it stays empty and nothing is loaded.
        CopyFile.list = new ArrayList<>();
        if (ret == 0) {
            CopyFile.findAllSoFile(runPath);
        }
        int count = 0;
        List<String> failedLoadSoList = new ArrayList<>();
        List<String> succeedLoadSoList = new ArrayList<>();
        for (int i = 0; i < CopyFile.list.size(); i++) {
            // Each failure is recorded and the loop goes on, so one bad library does not stop the
            // rest from loading.
            try {
                System.load(CopyFile.list.get(i));
                succeedLoadSoList.add(CopyFile.list.get(i));
                count++;
            } catch (UnsatisfiedLinkError e) {
                failedLoadSoList.add(CopyFile.list.get(i));
                e.printStackTrace();
            }
        }

        boolean isSuccess = false;
        // Success needs a clean copy and every found path loaded, e.g. 3 paths with 2 loaded gives
        // false; a clean copy that finds no files gives count 0 equal to size 0, which counts as
        // success.
        if (ret == 0 && count == CopyFile.list.size()) {
            isSuccess = true;
        } else {
            isSuccess = false;
        }
        Log.e("DiagnoseLogTag", "SO库加载完成 isSuccess = " + isSuccess + " and Thread.pid = " + Thread.currentThread());
        if (listener != null) {
            // The so argument receives dir, not a library name.
            listener.onFinish(runPath, dir, isSuccess, failedLoadSoList, succeedLoadSoList);
        }
    }

    public interface OnLoadSoListener {
        void onFinish(String runPath, String so, boolean isSuccess, List<String> failedLoadSoList, List<String> succeedLoadSoList);
    }
}
