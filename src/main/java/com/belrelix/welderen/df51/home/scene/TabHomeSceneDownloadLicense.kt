/*
 * Requests the license for the scene's selected vehicle software and writes it as LICENSE.DAT into
 * the public vehicle directory. It then copies that directory into the version license path,
 * refreshes the current vehicle, closes the download dialog and deletes other version folders.
 * State is shared through the scene's sn and selectVehicleSoftInfo. selectVehicleSoftInfo must be
 * non-null after the request, or the later !! accesses throw.
 */
package com.belrelix.welderen.df51.home.scene

import com.blankj.utilcode.util.SPUtils
import com.drake.net.Post
import com.mibevik.expedition.cto.CToJavaImplements
import com.evtavo.baisc.api.download.bean.OptionJsonBean
import com.evtavo.baisc.utils.CarIconUtils
import com.evtavo.baisc.utils.FileUtils
import com.evtavo.baselib.utils.MLog
import com.evtavo.diagnosebase.utils.getLicensePath
import com.evtavo.diagnosebase.utils.getLicenseRootPath
import com.evtavo.diagnosebase.utils.getPublicVehiclesPath
import kotlinx.coroutines.CoroutineScope
import okhttp3.OkHttpClient
import unnamed.MiscHelpers

/**
 * Applied only to this request's client through setClient, so other requests keep their own client
 * settings.
 */
private fun configureClient(builder: OkHttpClient.Builder) {
    MiscHelpers.addRetryInterceptor(3, builder)
}

internal suspend fun CoroutineScope.downloadLicense(scene: TabHomeScene) {
    scene.sn = SPUtils.getInstance().getString("letter_sn")
    // The scene's value is refreshed only when a user vehicle exists; otherwise the value already
    // on the scene is used. Every "V" is stripped, so "V1.2" becomes "1.2", which matches the
    // folder name later built as "V" plus cur_version.
    if (scene.userVehicleEntity != null) {
        scene.selectVehicleSoftInfo =
            CarIconUtils.getInstance().getSoftBySoftPackageId(scene.userVehicleEntity!!.softPackageId)?.apply { cur_version = cur_version.replace("V", "") }
    }
    val licenseResponse: OptionJsonBean =
        Post<OptionJsonBean>("") {
            setClient(::configureClient)
            param("method", "dndcore.encryptinfo.getLicense")
            param("sn", scene.sn)
            param(
                "softName",
                scene.selectVehicleSoftInfo?.parentSoftPackId
            )
            // Sends the stripped cur_version, falling back to versionNo only when cur_version is
            // null.
            param(
                "versionNo",
                scene.selectVehicleSoftInfo?.cur_version ?: scene.selectVehicleSoftInfo?.versionNo
            )
        }.await()
    MLog.e("weq", "写LICENSE")
    val privateLicense = licenseResponse.info

    // The response info text is converted with hex2bytes, and those bytes are what gets stored as
    // LICENSE.DAT.
    val licenseBytes = CToJavaImplements.hex2bytes(privateLicense)
    FileUtils.whiteFileText(
        licenseBytes,
        getPublicVehiclesPath(
            scene.sn,
            scene.selectVehicleSoftInfo!!.parentSoftPackId,
            scene.selectVehicleSoftInfo!!.cur_version
        ),
        "LICENSE.DAT"
    )
    // Runs after the write so that the freshly written public directory is what gets copied into
    // the version license path.
    FileUtils.copyLicense(
        getPublicVehiclesPath(
            scene.sn,
            scene.selectVehicleSoftInfo!!.parentSoftPackId,
            scene.selectVehicleSoftInfo!!.cur_version
        ), getLicensePath(
            scene.sn,
            scene.selectVehicleSoftInfo!!.parentSoftPackId, scene.selectVehicleSoftInfo!!.cur_version
        )
    )
    MLog.e("weq", "LICENSE完成")
    scene.getCurSelectVehicle()
    MLog.e("weq", "配置完成")
    if (scene.downLoadingDialog != null && scene.downLoadingDialog?.isShow == true) {
        scene.downLoadingDialog?.dismiss()
    }

    // Remove license folders of other versions
    val files = FileUtils.listFilesInDir(
        getLicenseRootPath(
            scene.sn,
            scene.selectVehicleSoftInfo!!.parentSoftPackId
        )
    )
    for (f in files) {
        // Only the folder named "V" plus the current version is kept. With cur_version "1.2", V1.2
        // stays and V1.1 is deleted, and plain files are never removed.
        if (f.name != "V" + scene.selectVehicleSoftInfo?.cur_version) {
            if (f.isDirectory) {
                FileUtils.deleteDirectory(f)
            }
        }
    }
}
