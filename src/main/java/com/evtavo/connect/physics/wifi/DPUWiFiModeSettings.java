/*
 * Sends WiFi AP-config and WiFi-mode reads and writes to either a Smartbox30 or a standard helper,
 * chosen on each call from the device type fixed at construction. Each public method builds a
 * fresh helper and passes it the stored IPhysics and listener, plus any config, so no helper state
 * outlives a call. The two-argument constructor defaults the type to STANDARD.
 */
package com.evtavo.connect.physics.wifi;

import com.evtavo.connect.physics.DPUDeviceType;
import com.evtavo.connect.physics.impl.IPhysics;
import com.evtavo.connect.physics.listener.OnWiFiModeListener;

public class DPUWiFiModeSettings {

    private static final String TAG = "DPUWiFiModeSettings";

    private OnWiFiModeListener mOnWiFiModeListener;

    private IPhysics mIPhysics;

    /**
     * Compared only with DPUDeviceType.SMARTBOX30, so every other value, including unknown ones,
     * takes the standard branch.
     */
    private int mDPUDeviceType;

    public DPUWiFiModeSettings(IPhysics iPhysics, OnWiFiModeListener listener) {
        // Chains to the three-argument constructor declared at the end of the class.
        this(iPhysics,listener,DPUDeviceType.STANDARD);
    }

    /**
     * 获取 DPU WiFi AP模式相关配置数据
     */
    public void getDPUWiFiAPConfigAsync(){
        if(mDPUDeviceType==DPUDeviceType.SMARTBOX30){
            // A new helper object is created per request rather than cached.
            new Smartbox30DPUWiFiModeSettings().getDPUWiFiAPConfigAsync(mIPhysics,mOnWiFiModeListener);
        }else{
            new StandardDPUWiFiModeSettings().getDPUWiFiAPConfigAsync(mIPhysics,mOnWiFiModeListener);
        }
    }

    /**
     * 获取 DPU 的WiFi工作模式
     */
    public void getDPUWiFiModeAsync(){
        if(mDPUDeviceType==DPUDeviceType.SMARTBOX30){
            new Smartbox30DPUWiFiModeSettings().getDPUWiFiModeAsync(mIPhysics,mOnWiFiModeListener);
        }else{
            new StandardDPUWiFiModeSettings().getDPUWiFiModeAsync(mIPhysics,mOnWiFiModeListener);
        }
    }

    /**
     * 设置 DPU WiFi 相关配置
     */
    public void setDPUWiFiAPConfigAsync(DPUWiFiAPConfig config){
        if(mDPUDeviceType==DPUDeviceType.SMARTBOX30){
            // The config is passed through unchanged, with no validation or null check here.
            new Smartbox30DPUWiFiModeSettings().setDPUWiFiAPConfigAsync(mIPhysics,mOnWiFiModeListener,config);
        }else{
            new StandardDPUWiFiModeSettings().setDPUWiFiAPConfigAsync(mIPhysics,mOnWiFiModeListener,config);
        }
    }

    /**
     * 设置 DPU WiFi 的工作模式
     */
    public void setDPUWiFiModeAsync(DPUWiFiModeConfig config){
        if(mDPUDeviceType==DPUDeviceType.SMARTBOX30){
            new Smartbox30DPUWiFiModeSettings().setDPUWiFiModeAsync(mIPhysics,mOnWiFiModeListener,config);
        }else{
            new StandardDPUWiFiModeSettings().setDPUWiFiModeAsync(mIPhysics,mOnWiFiModeListener,config);
        }
    }

    /**
     * Stores its arguments without null checks; a null physics or listener is simply handed on to
     * each helper.
     */
    public DPUWiFiModeSettings(IPhysics physics, OnWiFiModeListener listener,int dpuType) {
        this.mOnWiFiModeListener=listener;
        this.mIPhysics=physics;
        this.mDPUDeviceType=dpuType;
    }
}
