/*
 * Finds the name and MAC address of the machine the code runs on. The host name is found through a
 * fallback chain: InetAddress.getLocalHost, then an OS-specific environment variable, then the
 * output of the "hostname" command run through ProcessUtil. Each step moves on to the next one
 * when it gives a blank value or fails, and debug logging records what each step found. The MAC
 * address comes from the network interface bound to the local host address.
 */
package com.daltania.util;

import com.daltania.bean.KeyValue;
import com.daltania.exception.DaltaniaRuntimeException;
import com.daltania.log.Log;
import com.daltania.log.LogFactory;

import java.net.InetAddress;
import java.net.NetworkInterface;

/**
 * 当前运行主机名字或是ip相关工具<br>
 *
 */
public class HostUtil {
    private static Log LOG = LogFactory.getLogger(HostUtil.class);

    private HostUtil() {

    }

    /**
     * 由执行操作系统的命令"hostname"来获取<br>
     * 
     * @return hostName
     */
    public static String getHostFromNativeCommand() {
        // Any empty result depends on ProcessUtil: a null KeyValue leaves "", but a KeyValue
        // holding a null value returns null.
        KeyValue keyValue = ProcessUtil.runtimeExec("hostname",false);
        String hostName = "";
        if (keyValue != null) {
            hostName = (String) keyValue.getValue();
        }
        if(hostName!=null && !"".equals(hostName.trim()) && LOG.isDebugEnabled()){
            LOG.debug("getHostFromNativeCommand: hostName=" + hostName);
        }
        if (LOG.isDebugEnabled()) {
            LOG.debug("getHostFromNativeCommand: keyValue=" + keyValue
                    + " " + "hostName=" + hostName);
        }
        return hostName;
    }

    /**
     * 获取本机的机器名字<br>
     * 
     * @return
     */
    private static String getHostName(){
        // Any exception from getLocalHost is logged at warn level, and the lookup then falls back
        // to the environment variables.
        try {
            InetAddress localHost = InetAddress.getLocalHost();
            String hostName = localHost.getHostName();
            if (LOG.isDebugEnabled()) {
                LOG.debug("getHostName: hostName=" + hostName);
            }
            if(hostName==null || "".equals(hostName.trim())){
                hostName=getHostNameFromSystemVariables();
            }
            return hostName;
        } catch (Exception e) {
            LOG.warn(e.getMessage(), e);
        }
        return getHostNameFromSystemVariables();
    }
    
    /**
     * 在JVM虚拟机的环境变中取得主机名字<br>
     * @return hostName
     */
    public static String getHostNameFromSystemVariables(){
        String hostName = "";
        try {
            // The OS name is lowercased, so "Windows 10" matches "win" and "Linux" matches "nux".
            // Other systems, such as "Mac OS X", leave the name empty and fall through to the
            // command.
            String osName = System.getProperty("os.name").toLowerCase();
            if (osName.contains("win")) {
                hostName = System.getenv("COMPUTERNAME");
            } else if (osName.contains("nux") || osName.contains("nix")) {
                // On Linux and Unix this reads the HOSTNAME environment variable.
                hostName = System.getenv("hostname".toUpperCase());
            }
        } catch (SecurityException e) {
            LOG.warn(e.getMessage(), e);
            // If the environment cannot be read because a SecurityException is thrown, the command
            // is used immediately.
            return getHostFromNativeCommand();
        }
        if (LOG.isDebugEnabled()) {
            LOG.debug("getHostNameFromSystemVariables: hostName=" + hostName);
        }
        // A null or blank variable, which is common when HOSTNAME is not exported, falls through
        // to running the command.
        if(hostName!=null && !"".equals(hostName.trim())){
            return hostName;
        }
        hostName = getHostFromNativeCommand();
        return hostName;
    }

    /**
     * 获得当前主机的MAC地址
     * 
     * @return
     */
    public static String getMacAddress() {
        try {
            NetworkInterface ni = NetworkInterface.getByInetAddress(InetAddress.getLocalHost());
            // An interface that cannot be found, or one without a hardware address, yields the
            // all-zero placeholder instead of null.
            if (ni == null) {
                return "00-00-00-00-00-00";
            }
            byte[] macArr = ni.getHardwareAddress();
            if (macArr == null) {
                return "00-00-00-00-00-00";
            }
            StringBuilder strb = new StringBuilder();
            int length = macArr.length;
            String formatStr = "%02X%s";
            for (int i = 0; i < length; i++) {
                // Each byte prints as two uppercase hex digits of its unsigned value, with a dash
                // after every byte except the last. For example, bytes 0x0A, -1 give "0A-FF".
                strb.append(String.format(formatStr, macArr[i], (i < length - 1) ? "-" : ""));
            }
            return strb.toString();
        } catch (Exception e) {
            // Unlike the host-name methods, failures here are rethrown as DaltaniaRuntimeException
            // rather than logged and replaced.
            throw new DaltaniaRuntimeException("", e.getMessage(), e);
        }
    }
    
    /**
     * 获得当前获取的机器主机名字
     * @return machineName
     */
    public static String getMachineName(){
        // Public entry point to the full fallback chain that starts at getHostName.
        return HostUtil.getHostName();
    }
}
