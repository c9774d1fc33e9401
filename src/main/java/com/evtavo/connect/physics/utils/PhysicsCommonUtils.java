/*
 * Holds connection settings as public fields, each tagged with a @Property key such as serial_name
 * or baud_rate, and passes the context and the name "connect" to the AssetsProperties base.
 * getInstance keeps one shared object built on the application context, and getVersion reads the
 * app's version label from the package manager.
 */
package com.evtavo.connect.physics.utils;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.blankj.utilcode.util.Utils;

public class PhysicsCommonUtils extends AssetsProperties {
    /**
     * Shared instance, null until getInstance is first called.
     */
    private static PhysicsCommonUtils mConfigPropertiesOperation;

    @Property("serial_name")
    public String serialName;

    @Property("need_check_voltage")
    public String checkVoltage;

    @Property("need_chekc_power")
    public boolean checkPower;

    @Property("power_device")
    public String power_device;

    @Property("tpms_gpio")
    public String tpms_gpio;

    @Property("baud_rate")
    public int baudRate;

    @Property("is_check_heartbeat")
    public boolean is_check_heartbeat;

    @Property("is_support_dual_wifi")
    public boolean isSupportDualWifi;

    @Property("is_new_dual_wifi_support")
    public boolean isSupportNewDualWifi;

    @Property("is_support_connector_tpms")
    public boolean isSupportTpmsGun;


    @Property("tpms_serialport_download_sn")
    public String tpms_serialport_download_sn;


    @Property("match_2505")
    public String match_2505;

    @Property("tpms_gun_prefix")
    public String tpms_gun_prefix;

    @Property("is_support_wifi_priority")
    public boolean wifiFist;


    @Property("link_mode_serialport_switch")
    public boolean serialport;

    @Property("flow")
    public boolean flow;

    @Property("tpms_serialport_name")
    public String tpms_serialport_name;

    @Property("tpms_serialport_rate")
    public int tpms_serialport_rate;



    public PhysicsCommonUtils(Context context) {
        super(context, "connect");
    }


    /**
     * Builds the object on the first call and returns that same object on every later call; it
     * always uses Utils.getApp(), so no context is needed here.
     */
    public static PhysicsCommonUtils getInstance() {
        if (mConfigPropertiesOperation == null) {
            mConfigPropertiesOperation = new PhysicsCommonUtils(Utils.getApp());
        }
        return mConfigPropertiesOperation;
    }

    /**
     * Prefixes the installed versionName with V, so versionName 2.1 gives V2.1; any exception is
     * printed and yields an empty string.
     */
    public static String getVersion(Context context) {
        try {
            String pName = context.getPackageName();
            PackageInfo pi = context.getPackageManager().getPackageInfo(pName, 0);
            return "V" + pi.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

}
