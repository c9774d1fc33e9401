/*
 * Sends one "app_launch" statistics event each time the observed owner reaches onStart; every
 * other lifecycle callback does nothing.
 */
package com.belrelix.welderen.df51.utils

import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.evtavo.baisc.http.url.CUR_PUB_IP
import com.evtavo.baisc.utils.AppUtils
import com.evtavo.baisc.utils.DeviceUtils
import com.evtavo.baisc.utils.TimeUtils
import com.evtavo.baisc.utils.statistics.StatisticsState
import com.evtavo.baisc.utils.statistics.StatisticsUtils

class AppLifecycleObserver(private val context: Context) : DefaultLifecycleObserver {

    override fun onCreate(owner: LifecycleOwner) {

    }

    /**
     * AppStartDetector.detect saves the current PID on every call. Only the first onStart in a new
     * process can report cold_start, because a later onStart in the same process finds its own PID
     * and reports hot_start.
     */
    override fun onStart(owner: LifecycleOwner) {
        /** 1.判断是冷启，还是热启 */
        val startType = AppStartDetector.detect(context)
        val params = StatisticsUtils.getInstance().getDataJsonBaseParams()
        params["ip"] = CUR_PUB_IP
        val answer = AppUtils.getDefaultUserAgent(context)
        // A missing user agent is sent as an empty string, so the ua key is always present.
        if (answer == null) {
            params["ua"] = ""
        } else {
            params["ua"] = answer
        }
        params["model"] = DeviceUtils.getFriendlyModel()
        params["app_version"] = com.blankj.utilcode.util.AppUtils.getAppVersionName()
        params["os_type"] = com.blankj.utilcode.util.DeviceUtils.getSDKVersionName()
        params["timestamp"] = TimeUtils.timestampToBeijingTimeLegacy(System.currentTimeMillis())
        // detect's WARM result is reported under the name hot_start.
        if (startType == AppStartDetector.StartType.COLD) {
            params["launch_type"] = "cold_start"
        } else {
            params["launch_type"] = "hot_start"
        }
        StatisticsUtils.getInstance().clickAndUploadNow("app_launch", params, StatisticsState.CLICK_TYPE)
    }

    override fun onResume(owner: LifecycleOwner) {

    }

    override fun onPause(owner: LifecycleOwner) {

    }

    override fun onStop(owner: LifecycleOwner) {

    }

    override fun onDestroy(owner: LifecycleOwner) {

    }
}
