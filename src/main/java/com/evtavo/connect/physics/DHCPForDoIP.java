/*
 * Listens for, and sends, system broadcasts about an Ethernet DHCP service, gated on a support
 * flag read once in the constructor. The caller registers the receiver, may send the stop request,
 * and later unregisters it. Each of those three methods does nothing when the flag is false, and
 * skips its Context call when the stored Context is null. The receiver matches four actions: start
 * status, stop status, cable status and allocated IP. For each it reads the extra named by the
 * matching constant and logs it when MLog.isDebug is set.
 */
package com.evtavo.connect.physics;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import com.evtavo.baselib.utils.MLog;
import com.evtavo.connect.physics.utils.ReceiverRegisterCompat;
import com.evtavo.connect.physics.utils.SystemPropertiesInvoke;
import com.evtavo.connect.physics.utils.Tools;

public class DHCPForDoIP {
    /**
     * Each *_ACTION_FOR_DOIP action carries its value under the matching *_PARAMETER_FOR_DOIP key,
     * and the *_VALUE_ constants are the values the receiver compares against, ignoring case.
     */
    public static final String PAD3_DHCP_CABLE_ACTION_FOR_DOIP = "com.bsk.broadcast.eth.cable.status";
    public static final String PAD3_DHCP_CABLE_ACTION_PARAMETER_DOWN_VALUE_FOR_DOIP = "down";
    public static final String PAD3_DHCP_CABLE_ACTION_PARAMETER_FOR_DOIP = "cableStatus";
    public static final String PAD3_DHCP_CABLE_ACTION_PARAMETER_LINKUP_VALUE_FOR_DOIP = "linkup";
    public static final String PAD3_DHCP_SERVICE_IP_ALLOCATION_ACTION_FOR_DOIP = "com.bsk.broadcast.eth.service.ip";
    public static final String PAD3_DHCP_SERVICE_IP_ALLOCATION_ACTION_PARAMETER_FOR_DOIP = "ethServiceIP";
    public static final String PAD3_DHCP_SERVICE_STATUS_ACTION_PARAMETER_FAIL_VALUE_FOR_DOIP = "fail";
    public static final String PAD3_DHCP_SERVICE_STATUS_ACTION_PARAMETER_SUCCESS_VALUE_FOR_DOIP = "success";
    public static final String PAD3_DHCP_START_SERVICE_STATUS_ACTION_FOR_DOIP = "com.bsk.broadcast.eth.start.service.status";
    public static final String PAD3_DHCP_START_SERVICE_STATUS_ACTION_PARAMETER_FOR_DOIP = "startEthStatus";
    public static final String PAD3_DHCP_STOP_SERVICE_STATUS_ACTION_FOR_DOIP = "com.bsk.broadcast.eth.stop.service.status";
    public static final String PAD3_DHCP_STOP_SERVICE_STATUS_ACTION_PARAMETER_FOR_DOIP = "stopEthStatus";
    public static final String TAG = DHCPForDoIP.class.getSimpleName();
    /**
     * Set in the constructor; when it is false, registration, the stop broadcast and
     * unregistration are all skipped.
     */
    private boolean isDHCPSupport;
    /**
     * Shared by registration, unregistration and the stop broadcast, and each of those Context
     * calls is skipped when it is null.
     */
    private Context mContext = null;
    /**
     * The same instance is passed to both register and unregister, so unregistering removes
     * exactly the registered receiver.
     */
    BroadcastReceiver pad3DHCPBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (MLog.isDebug) {
                MLog.d(DHCPForDoIP.TAG, "mBroadcastReceiver action=" + action);
            }
            // Actions are compared with string literals equal to the *_ACTION_FOR_DOIP constants,
            // so changing a constant also requires changing the matching literal here.
            if (action.equals("com.bsk.broadcast.eth.start.service.status")) {
                String startStatus = intent.getStringExtra(DHCPForDoIP.PAD3_DHCP_START_SERVICE_STATUS_ACTION_PARAMETER_FOR_DOIP);
                if (MLog.isDebug) {
                    MLog.d(DHCPForDoIP.TAG, "pad3DHCPBroadcastReceiver action=" + action + ",parameter=startEthStatus ,vlaue=" + startStatus);
                }
                // A missing extra ends handling right after the log. Otherwise the value is
                // matched against "success" or "fail" ignoring case, so "SUCCESS" takes the same
                // branch as "success".
                if (startStatus != null) {
                    if (startStatus.equalsIgnoreCase("success")) {
                        if (DHCPForDoIP.this.mContext != null) {
                            return;
                        }
                        return;
                    } else if (startStatus.equalsIgnoreCase("fail") && DHCPForDoIP.this.mContext != null) {
                        return;
                    } else {
                        return;
                    }
                }
                return;
            } else if (action.equals("com.bsk.broadcast.eth.stop.service.status")) {
                String stopStatus = intent.getStringExtra(DHCPForDoIP.PAD3_DHCP_STOP_SERVICE_STATUS_ACTION_PARAMETER_FOR_DOIP);
                if (MLog.isDebug) {
                    MLog.d(DHCPForDoIP.TAG, "pad3DHCPBroadcastReceiver action=" + action + ",parameter=stopEthStatus ,vlaue=" + stopStatus);
                }
                if (stopStatus != null) {
                    if (stopStatus.equalsIgnoreCase("success")) {
                        if (DHCPForDoIP.this.mContext != null) {
                            return;
                        }
                        return;
                    } else if (stopStatus.equalsIgnoreCase("fail") && DHCPForDoIP.this.mContext != null) {
                        return;
                    } else {
                        return;
                    }
                }
                return;
            } else if (action.equals("com.bsk.broadcast.eth.cable.status")) {
                String cableStatus = intent.getStringExtra(DHCPForDoIP.PAD3_DHCP_CABLE_ACTION_PARAMETER_FOR_DOIP);
                if (MLog.isDebug) {
                    MLog.d(DHCPForDoIP.TAG, "pad3DHCPBroadcastReceiver action=" + action + ",parameter=" + DHCPForDoIP.PAD3_DHCP_CABLE_ACTION_FOR_DOIP + " ,vlaue=" + cableStatus);
                }
                // Cable status uses the values "linkup" and "down" in place of success and fail,
                // again compared ignoring case.
                if (cableStatus != null) {
                    if (cableStatus.equalsIgnoreCase("linkup")) {
                        if (DHCPForDoIP.this.mContext != null) {
                            return;
                        }
                        return;
                    } else if (cableStatus.equalsIgnoreCase("down") && DHCPForDoIP.this.mContext != null) {
                        return;
                    } else {
                        return;
                    }
                }
                return;
            } else if (action.equals("com.bsk.broadcast.eth.service.ip")) {
                String serviceIp = intent.getStringExtra(DHCPForDoIP.PAD3_DHCP_SERVICE_IP_ALLOCATION_ACTION_PARAMETER_FOR_DOIP);
                if (MLog.isDebug) {
                    MLog.d(DHCPForDoIP.TAG, "pad3DHCPBroadcastReceiver action=" + action + ",parameter=ethServiceIP ,vlaue=" + serviceIp);
                }
                // The condition requires a non-null, non-empty IP string and a held Context.
                if (serviceIp != null && DHCPForDoIP.this.mContext != null && !TextUtils.isEmpty(serviceIp)) {
                    return;
                }
                return;
            } else {
                return;
            }
        }
    };

    public DHCPForDoIP(Context context) {
        this.isDHCPSupport = false;
        this.mContext = context;
        // The property is read only here, and passing false as the default keeps support off
        // unless getBoolean reports true.
        this.isDHCPSupport = SystemPropertiesInvoke.getBoolean("ro.support_lan_dhcp", false);
    }

    /**
     * Must run before unregisterBoardcasetReciver. The filter holds all four status actions, so
     * this one receiver handles each of them.
     */
    public void registerBoardcastReciver() {
        if (this.isDHCPSupport) {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(PAD3_DHCP_START_SERVICE_STATUS_ACTION_FOR_DOIP);
            intentFilter.addAction(PAD3_DHCP_STOP_SERVICE_STATUS_ACTION_FOR_DOIP);
            intentFilter.addAction(PAD3_DHCP_CABLE_ACTION_FOR_DOIP);
            intentFilter.addAction(PAD3_DHCP_SERVICE_IP_ALLOCATION_ACTION_FOR_DOIP);
            if (MLog.isDebug) {
                MLog.d(TAG, "ro.support_lan_dhcp is true");
                MLog.d(TAG, "pad3DHCPBroadcastReceiver registerReceiver=." + this.pad3DHCPBroadcastReceiver.toString());
            }
            // Registration goes through ReceiverRegisterCompat instead of the Context directly.
            // Any exception is caught and printed, which leaves the object usable but the receiver
            // not registered.
            try {
                if (this.mContext != null) {
                    ReceiverRegisterCompat.INSTANCE.registerReceiver(this.mContext, this.pad3DHCPBroadcastReceiver, intentFilter);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sends the stop request as a broadcast and returns at once; nothing here waits for an answer.
     */
    public void stopPAD3DHCPForDoIPServices() {
        if (this.isDHCPSupport) {
            if (MLog.isDebug) {
                MLog.d(TAG, "ro.support_lan_dhcp is true");
                MLog.d(TAG, "com.bsk.broadcast.stop.eth.service send");
            }
            // When Tools.isMatchSmartbox30SupportSerialnoPrefix returns true for the device name
            // from DeviceFactoryManager, no broadcast is sent at all.
            if (!Tools.isMatchSmartbox30SupportSerialnoPrefix(this.mContext, DeviceFactoryManager.getInstance().getDeviceName())) {
                Intent intent = new Intent("com.bsk.broadcast.stop.eth.service");
                // The "serviceType" extra with value "dhcp" is added only when the
                // "ro.support_xx_project" property is true; otherwise the intent carries no
                // extras.
                if (SystemPropertiesInvoke.getBoolean("ro.support_xx_project", false)) {
                    intent.putExtra("serviceType", "dhcp");
                }
                if (this.mContext != null) {
                    this.mContext.sendBroadcast(intent);
                }
            }
        }
    }

    public void unregisterBoardcasetReciver() {
        if (this.isDHCPSupport) {
            if (MLog.isDebug) {
                MLog.d(TAG, "ro.support_lan_dhcp is true");
                MLog.d(TAG, "pad3DHCPBroadcastReceiver  unregisterBoardcasetReciver" + this.pad3DHCPBroadcastReceiver.toString());
            }
            // Android's unregisterReceiver throws IllegalArgumentException for a receiver that is
            // not registered, for example after a failed or skipped registration or on a second
            // call. The catch prints it instead of letting it propagate.
            try {
                if (this.mContext != null) {
                    this.mContext.unregisterReceiver(this.pad3DHCPBroadcastReceiver);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
