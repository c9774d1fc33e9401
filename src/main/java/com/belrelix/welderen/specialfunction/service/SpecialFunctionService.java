/*
 * Runs a special-function session in a foreground service and relays data between a bound UI
 * client and SpecialFunctionInteractiveManager over Messengers. A client binds and must send
 * CLIENT_INIT_MESSAGE with its replyTo Messenger and a FunctionAndBrandInfoBean. Only after that
 * are the manager's listeners set to this service and the function started. Later client messages
 * pass BackBean or string payloads on to the manager. The manager's data, exit and load-failure
 * callbacks come back through onReceiver, onExitFunction and failed, which wrap a ServiceMsg code
 * for the stored client. Destroying the service stops the function and kills the whole process.
 */
package com.belrelix.welderen.specialfunction.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;

import com.belrelix.welderen.specialfunction.bean.BackBean;
import com.belrelix.welderen.specialfunction.bean.FunctionAndBrandInfoBean;
import com.belrelix.welderen.specialfunction.manager.SpecialFunctionInteractiveManager;
import com.belrelix.welderen.specialfunction.manager.SpecialFunctionLoadSoManager;
import com.belrelix.welderen.specialfunction.myinterface.OnExitFunctionListener;
import com.belrelix.welderen.specialfunction.myinterface.OnLoadSoFailedListener;
import com.belrelix.welderen.specialfunction.myinterface.OnReceiverDiagnoseDataListener;
import com.belrelix.welderen.specialfunction.service.MessageInfo.ClientMsg;
import com.belrelix.welderen.specialfunction.service.MessageInfo.ServiceMsg;
import com.evtavo.baseres.R;
import com.evtavo.baselib.utils.MLog;

public class SpecialFunctionService extends Service implements OnReceiverDiagnoseDataListener, OnExitFunctionListener, OnLoadSoFailedListener {
    /**
     * Binder returned by onBind; every client message is dispatched to ServiceHandler. The
     * no-argument Handler constructor binds to the looper of the thread that constructs the
     * service.
     */
    private final Messenger mMessager = new Messenger(new ServiceHandler());
    /**
     * Reply Messenger taken from the init message's replyTo. Until it is set, or if the init
     * message carried none, outgoing messages are replaced by a broadcast.
     */
    public Messenger mClient = null;
    /**
     * Both paths come from the init bundle, default to empty strings when the keys are absent, and
     * are handed to SpecialFunctionLoadSoManager.setPath.
     */
    private String mEvtavoPath = "";
    private String mSdcardPath = "";
    /**
     * Session parameters deserialized from the init bundle. A null value stops initialisation with
     * SERVICE_TO_UI_DIAGNOSE_PARAM_NULL.
     */
    private FunctionAndBrandInfoBean mFunctionAndBrandBean;

    /**
     * Without a client, msg is discarded and only the SF_SERVICE_TO_UI_INIT_SERVICE broadcast goes
     * out. A RemoteException from send, for example when the client's process has died, is only
     * printed and the message is lost.
     */
    private void sendDiagnoseDataToUI(Message msg) {
        if (mClient == null) {
            Intent broadCastIntent = new Intent(BroadcastAction.SF_SERVICE_TO_UI_INIT_SERVICE);
            sendBroadcast(broadCastIntent);
            return;
        }
        try {
            mClient.send(msg);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * The notification tap opens the package's launch activity. When the package has none, an
     * empty Intent is used, so PendingIntent.getActivity never receives null.
     */
    private Intent getNotificationIntent() {
        Intent launchIntent = getPackageManager().getLaunchIntentForPackage(getPackageName());
        return launchIntent != null ? launchIntent : new Intent();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Every binding client gets the same Messenger binder. All their messages land in one
        // ServiceHandler, and the latest init message decides mClient.
        return mMessager.getBinder();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_NOT_STICKY: after the system kills the service it is not recreated unless it is
        // explicitly started or bound again.
        return START_NOT_STICKY;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // 以前台服务方式运行，并显示常驻通知
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Android O and later require a channel before posting a notification, so one is
            // created first. IMPORTANCE_NONE keeps the required ongoing notification silent.
            NotificationChannel channel = new NotificationChannel("channel_id", "my_channel", NotificationManager.IMPORTANCE_NONE);
            NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            manager.createNotificationChannel(channel);
            // From Android S a PendingIntent must declare its mutability, hence FLAG_IMMUTABLE
            // there; older releases use FLAG_UPDATE_CURRENT.
            Notification.Builder builder = new Notification.Builder(this, channel.getId());
            //添加PendingIntent.FLAG_IMMUTABLE
            builder.setContentIntent((Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) ?
                            PendingIntent.getActivity(this, 0, getNotificationIntent(), PendingIntent.FLAG_IMMUTABLE) :
                            PendingIntent.getActivity(this, 0, getNotificationIntent(), PendingIntent.FLAG_UPDATE_CURRENT))
                    .setSmallIcon(com.evtavo.diagnosebase.R.drawable.notic_diagservice_icon_tran)
                    .setWhen(System.currentTimeMillis()).setOngoing(false).setSmallIcon(com.evtavo.diagnosebase.R.drawable.notic_diagservice_icon_tran)
                    .setColor(Color.rgb(0, 133, 117))
                    .setContentTitle(getString(com.evtavo.diagnosebase.R.string.service_status))
                    .setContentText(getString(R.string.reset_diagnose_service_text));
            // The same notification id is used in both branches, so the service shows one
            // notification whatever the release.
            startForeground(-1213, builder.build());
        } else {
            // Before Android O the builder takes no channel.
            Notification.Builder builder = new Notification.Builder(this);
            builder.setContentIntent((Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) ?
                            PendingIntent.getActivity(this, 0, getNotificationIntent(), PendingIntent.FLAG_IMMUTABLE) :
                            PendingIntent.getActivity(this, 0, getNotificationIntent(), PendingIntent.FLAG_UPDATE_CURRENT))
                    .setSmallIcon(com.evtavo.diagnosebase.R.drawable.notic_diagservice_icon_tran)
                    .setWhen(System.currentTimeMillis()).setOngoing(false).setSmallIcon(com.evtavo.diagnosebase.R.drawable.notic_diagservice_icon_tran)
                    .setColor(Color.rgb(0, 133, 117))
                    .setContentTitle(getString(com.evtavo.diagnosebase.R.string.service_status))
                    .setContentText(getString(com.evtavo.diagnosebase.R.string.diagnose_service_text));
            startForeground(-1213, builder.build());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.e("DiagnoseLogTag", "SpecialFunctionService onDestroy");
        // Stops the running function through the manager and removes the foreground notification.
        // The process is then killed, which discards all in-process state, manager instances
        // included. The kill must stay last because nothing after it runs.
        SpecialFunctionInteractiveManager.getInstance(this).stopFunction();
        stopForeground(true);
        // 杀死当前进程
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    /**
     * 将诊断回传的数据转发给UI。
     *
     * @param dataStr 诊断回传的数据
     */
    @Override
    public void onReceiver(String dataStr) {
        // The string, even empty or null, is passed unchanged under the key data_from_diagnose. If
        // no client is stored, it is dropped in favour of the init broadcast.
        MLog.d("DiagnoseLogTag", "SpecialFunctionService onReceiver = " + dataStr);
        Message msg = Message.obtain(null, ServiceMsg.SERVICE_TO_UI_DIAGNOSE_DATA);
        Bundle bundle = new Bundle();
        bundle.putString("data_from_diagnose", dataStr);
        msg.setData(bundle);
        sendDiagnoseDataToUI(msg);
    }

    /**
     * 通知UI退出当前功能
     */
    @Override
    public void onExitFunction() {
        // Exit and load-failure notices carry only their what code, with no bundle.
        Message msg = Message.obtain(null, ServiceMsg.SERVICE_TO_UI_DIAGNOSE_EXIT_FUNCTION);
        sendDiagnoseDataToUI(msg);
    }

    @Override
    public void failed() {
        // Same path as onExitFunction; with no stored client, only the init broadcast is sent.
        Message msg = Message.obtain(null, ServiceMsg.SERVICE_TO_UI_LOAD_SO_FAILED);
        sendDiagnoseDataToUI(msg);
    }

    /**
     * Receives every message clients send to the binder and runs on the looper described at
     * mMessager. As an inner class it reads and writes the service's fields directly.
     */
    public class ServiceHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                //初始化服务
                case ClientMsg.CLIENT_INIT_MESSAGE:
                    // replyTo is stored before validation, so the PARAM_NULL error below can reach
                    // this client. A later init message replaces the client.
                    mClient = msg.replyTo;
                    // getSerializable gives null when the key is missing, which takes the error
                    // branch. A value of another type throws ClassCastException at this cast.
                    mFunctionAndBrandBean = (FunctionAndBrandInfoBean) msg.getData().getSerializable("function_and_brand_info_bean");
                    mEvtavoPath = msg.getData().getString("function_evtavo_path", "");
                    mSdcardPath = msg.getData().getString("sdcard_path", "");
                    if (mFunctionAndBrandBean == null) {
                        Message errorMsg = Message.obtain(null, ServiceMsg.SERVICE_TO_UI_DIAGNOSE_PARAM_NULL);
                        sendDiagnoseDataToUI(errorMsg);
                        return;
                    }
                    // Paths go to the library loader and all three listeners are registered before
                    // startFunction. Callbacks raised during or after the start therefore reach
                    // this service.
                    SpecialFunctionLoadSoManager.getInstance(SpecialFunctionService.this).setPath(mEvtavoPath, mSdcardPath);
                    SpecialFunctionInteractiveManager.getInstance(SpecialFunctionService.this).setOnReceiverDiagnoseDataListener(SpecialFunctionService.this);
                    SpecialFunctionInteractiveManager.getInstance(SpecialFunctionService.this).setOnExitFunctionListener(SpecialFunctionService.this);
                    SpecialFunctionInteractiveManager.getInstance(SpecialFunctionService.this).setOnLoadSoFailedListener(SpecialFunctionService.this);
                    SpecialFunctionInteractiveManager.getInstance(SpecialFunctionService.this).startFunction(mFunctionAndBrandBean);
                    break;
                //UI界面发送到服务的按钮对象
                case ClientMsg.CLIENT_TO_DIAGNOSE_DATA_BACK_BEAN:
                    Bundle dataBundle = msg.getData();
                    // A missing key gives null, which is logged and still forwarded to the
                    // manager.
                    BackBean backBean = (BackBean) dataBundle.getSerializable("data_to_diagnose_back_bean");
                    Log.e("DiagnoseLogTag", "SpecialFunctionService message CLIENT_TO_DIAGNOSE_DATA_BACK_BEAN backBean = " + backBean);
                    SpecialFunctionInteractiveManager.getInstance(SpecialFunctionService.this).sendDataToDiagnose(backBean);
                    break;
                //UI界面发送到服务的数据，直接就是String类型的上行数据
                case ClientMsg.CLIENT_TO_DIAGNOSE_DATA_STRING:
                    Bundle stringBundle = msg.getData();
                    // A missing key yields an empty string, which is still forwarded.
                    String uiToDiagnose = stringBundle.getString("data_to_diagnose_string", "");
                    SpecialFunctionInteractiveManager.getInstance(SpecialFunctionService.this).sendDataToDiagnose(uiToDiagnose);
                // The string case has no break and falls through into default. Default only
                // breaks, so the effect is the same.
                default:
                    break;
            }
        }
    }
}
