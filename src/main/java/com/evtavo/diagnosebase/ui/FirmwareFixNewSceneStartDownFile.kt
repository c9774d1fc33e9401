/*
 * Picks one firmware repair route for the scene's device serial number and runs it as a suspend
 * call inside a coroutine scope. invoke checks the link mode and serial number in a fixed order
 * and runs only the first branch that matches: a new-licence bean fetch, a DND fetch, the Diag2
 * body, a signed public-software query, or a direct end step with an empty licence. Each route
 * writes its results back into the shared FirmwareFixNewScene (dialog, version, download URL,
 * isUpgrading) and then hands off to one of the scene's download bodies. A failed device reply or
 * an empty result clears isUpgrading and shows a toast.
 */
package com.evtavo.diagnosebase.ui

import android.text.TextUtils
import com.blankj.utilcode.util.SPUtils
import com.belrelix.welderen.basic.manager.LinkManager
import com.belrelix.welderen.basic.util.DiagNameUtil
import com.belrelix.welderen.df51.home.dialog.DownLoadingDialog
import com.drake.net.Get
import com.drake.net.Post
import com.drake.net.utils.withIO
import com.drake.net.utils.withMain
import com.google.gson.Gson
import com.evtavo.baisc.api.download.bean.DownLoadBinBean
import com.evtavo.baisc.http.converter.ConverterEnum
import com.evtavo.baisc.http.converter.SerializationConverter1
import com.evtavo.baseres.R
import com.evtavo.connect.physics.DeviceFactoryManager
import com.evtavo.connect.physics.downloadbin.DownloadBinUpdate
import com.evtavo.connect.physics.impl.IPhysics
import com.evtavo.baselib.utils.MLog
import com.evtavo.diagnosebase.bean.SoftBeanResponse
import com.evtavo.baisc.utils.MD5Utils
import kotlinx.coroutines.CoroutineScope

/**
 * random is the value read from the device before this class runs. It is sent as a request
 * parameter, and it is passed as an empty string to the licence download body when it is null.
 */
internal class FirmwareFixNewSceneStartDownFile(
    private val scene: FirmwareFixNewScene,
    private val iPhysics: IPhysics?,
    private val random: String?
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        // Branch order matters. An SN-mode device with an old licence that is also in DND mode, or
        // that has a Diag2 serial, takes those earlier branches and never reaches the
        // public-software query.
        when {
            // 新授权许可固件更新
            LinkManager.isSupportDiagSnMode() && DiagNameUtil.isNewLicense(scene.sn) -> {
                val downloadBinBean = scope.Get<DownLoadBinBean>(
                    "https://apicloud.example/api/api/softInfo/getApkNewLicense"
                ) {
                    param("sn", scene.sn)
                    param("random", random)
                    setConverter(SerializationConverter1(ConverterEnum.THINK_CLOUD))
                }.await()

                startUpgradeWithBean(downloadBinBean)
            }

            // DND 模式
            LinkManager.isSupportDndMode -> {
                // The download URL and version from the response are stored on the scene before
                // endFlow runs, because endFlow builds its command from scene.onlineVersion.
                scope.Get<DownLoadBinBean>("") {
                    param("method", "firmware.update")
                    param("sn", scene.sn)
                    param("random", random)
                }.await().let {
                    scene.dowloadBinUrl = it.downloadUrl
                    scene.onlineVersion = it.version
                    val softLicense = it.license
                    endFlow(softLicense)
                }
            }

            // Diag2
            DiagNameUtil.isDiag2(scene.sn) -> {
                // Diag2 reuses the version already held in scene.onlineVersion, and no request is
                // made in this branch.
                showUpgradeDialog(scene.onlineVersion)
                withIO {
                    scene.startDownFileDiag2Body()
                }
            }

            // 旧授权许可：查询最新公版软件
            LinkManager.isSupportDiagSnMode() && !DiagNameUtil.isNewLicense(scene.sn) -> {
                val resultInfo = scope.Post<String>(
                    (System.getProperty("standin.host.apicloud") ?: "http://apicloud-cn.example/") + "api/api/zyPublicSoft/appTcPadPublicSoft"
                ) {
                    val params = scene.getSoapObjectParams("queryLatestPublicSoftsForEzDiag")
                    params.addProperty("clientType", "android")
                    params.addProperty("defaultLanId", "1001")
                    params.addProperty("lanId", "1001")
                    params.addProperty("serialNo", scene.sn)
                    val cc = SPUtils.getInstance().getString("cc")
                    val token = SPUtils.getInstance().getString("golo_token")
                    // 签名：所有参数值依次拼接后再拼接 token 做 MD5
                    val builder = StringBuilder()
                    // The sign input is every property value of params in index order, followed by
                    // the token. For example, values a, b, c with token t give the MD5 of "abct".
                    // Within this block params is used only to build the sign, and the map is what
                    // is sent.
                    for (i in 0 until params.propertyCount) {
                        builder.append(params.getProperty(i))
                    }
                    val sign = MD5Utils.encrypt(builder.append(token).toString())
                    val map = HashMap<String, Any?>()
                    map["serialNo"] = scene.sn
                    map["lanId"] = "1001"
                    map["defaultLanId"] = "1001"
                    map["clientType"] = "android"
                    map["cc"] = cc
                    map["sign"] = sign
                    // Extra fields depend on substrings of the serial number. bluetoothModel is
                    // "1" in BLE mode and "2" otherwise, and versionNo is added only when a
                    // download version is set.
                    if (scene.sn.contains("98914")) {
                        map["bluetoothModel"] = if (DeviceFactoryManager.getInstance().getIsBLEMode()) "1" else "2"
                    }
                    if (scene.sn.contains("97986")) {
                        if (!TextUtils.isEmpty(LinkManager.getDownloadVer())) {
                            map["versionNo"] = LinkManager.getDownloadVer()!!
                        }
                    }
                    json(map)
                }.await()
                handleSoftResponse(resultInfo)
            }

            else -> endFlow(softLicense = "")
        }
    }

    /**
     * 处理固件升级DownLoadBinBean对象流程
     */
    private suspend fun startUpgradeWithBean(downloadBinBean: DownLoadBinBean) {
        // The device reply must start with 640600 for the licence download body to run on the IO
        // dispatcher. Any other reply clears isUpgrading.
        val baseCommand = DownloadBinUpdate.baseCommand(
            downloadBinBean.version,
            downloadBinBean.license
        )
        showUpgradeDialog(downloadBinBean.version)
        if (DownloadBinUpdate.sendFixInfo(iPhysics, baseCommand)!!.startsWith("640600")) {
            scene.downLoadingDialog?.fmVersionName = downloadBinBean.version
            withIO {
                scene.startDownFileLicenseBody(random.orEmpty())
            }
        } else {
            scene.isUpgrading = false
            scene.showShortToast(
                "Repair failed, please contact customer service"
            )
        }
    }

    private suspend fun endFlow(softLicense: String?) {
        // The version comes from scene.onlineVersion, so that field must be set first. A reply
        // starting with 640600 starts the bin download on the main dispatcher.
        val baseCommand = DownloadBinUpdate.baseCommand(scene.onlineVersion, softLicense)
        if (DownloadBinUpdate.sendFixInfo(iPhysics, baseCommand)!!.startsWith("640600")) {
            withMain {
                scene.startDownFileBinBody()
            }
        } else {
            scene.isUpgrading = false
            scene.showShortToast("Repair failed, please contact customer service")
        }
    }

    private fun handleSoftResponse(resultInfo: String) {
        MLog.e(resultInfo)
        val softBeanResponse = Gson().fromJson(resultInfo, SoftBeanResponse::class.java)
        val soft = softBeanResponse?.softList?.soft
        // A null body, a missing list or an empty list all end the upgrade with a toast. Otherwise
        // only the first soft entry is downloaded.
        if (soft.isNullOrEmpty()) {
            scene.isUpgrading = false
            scene.showShortToast("Repair failed, please contact customer service")
            return
        }

        val softBean = soft[0]
        showUpgradeDialog(softBean.versionNo)
        scene.downSoft(softBean, scene.sn)
    }

    /**
     * 关闭正在显示的下载弹窗，再显示新的升级弹窗
     */
    private fun showUpgradeDialog(version: String?) {
        // An existing dialog is dismissed only while it is showing. In every case the field is
        // then replaced by the new dialog.
        if (scene.downLoadingDialog != null) {
            if (scene.downLoadingDialog?.isShow!!) {
                scene.downLoadingDialog?.dismiss()
                scene.downLoadingDialog = null
            }
        }
        scene.downLoadingDialog = DownLoadingDialog(
            scene.requireActivity(),
            tips = scene.getString(R.string.upgrade_msg),
            fmVersionName = version.orEmpty()
        )
        scene.showXpopup(scene.downLoadingDialog!!, false)
    }
}
