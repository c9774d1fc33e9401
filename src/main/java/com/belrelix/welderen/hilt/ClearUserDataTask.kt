/*
 * Clears the local state of the signed-in user on the IO dispatcher. It deletes vehicle, user-info
 * and device rows through the scene's DAOs, drops the cached device list and posts a Bluetooth
 * disconnect. It then wipes the default SharedPreferences store, logs out of the IM client and
 * posts refresh events to the vehicle, device, mine and home pages. The "first_enter_diag_page"
 * flag is read before the wipe and written back after it, so that flag outlives the clear.
 */
package com.belrelix.welderen.hilt

import com.blankj.utilcode.util.SPUtils
import com.belrelix.welderen.basic.event.constate.CommonEvent
import com.belrelix.welderen.basic.event.linkaction.BTDisconnectAction
import com.drake.net.utils.withIO
import com.evtavo.baisc.utils.CarIconUtils
import com.evtavo.thinkim.core.im.ThinkClient

class ClearUserDataTask(private val scene: MainScene) {

    suspend fun run() {
        withIO {
            // This is read before clear() below, because clear() would otherwise erase it; it
            // defaults to true when the key is absent.
            val first = SPUtils.getInstance().getBoolean("first_enter_diag_page", true)
            scene.userVehicleDao.deleteUserVehicleEntity()
            scene.userInfoDao.deleteUserInfoEntity()
            scene.deviceListDao.deleteAllSerialEntity()

            CarIconUtils.getInstance().allDeviceList = null
            BTDisconnectAction(false).post()


            SPUtils.getInstance().remove("sn_default_device")
            SPUtils.getInstance().remove("cc")

            SPUtils.getInstance().remove("access_token")
            SPUtils.getInstance().remove("golo_token")
            SPUtils.getInstance().remove("token")
            SPUtils.getInstance().remove("user_id")

            SPUtils.getInstance().remove("account_avatar")
            SPUtils.getInstance().remove("account_user_name")
            SPUtils.getInstance().remove("account_email")
            // clear() removes every key of the default store, so only the values put after this
            // line remain.
            SPUtils.getInstance().clear()

            SPUtils.getInstance().put("automatic_diagnose_config", "")

            ThinkClient.getInstance().logout()
            scene.postEvent(CommonEvent.USER_VEHICLE_REFRESH) //通知车辆列表页刷新
            scene.postEvent(CommonEvent.DEVICE_REFRESH) //通知设备管理页刷新
            scene.postEvent(CommonEvent.MINE_REFRESH) //通知我的里面刷新
            scene.postEvent(CommonEvent.HOME_REFRESH) //通知主页刷新
            // These puts follow clear(), so they are the only stored values left after logout.
            SPUtils.getInstance().put("first_enter_app", false)
            SPUtils.getInstance().put("first_enter_diag_page", first)
        }
    }
}
