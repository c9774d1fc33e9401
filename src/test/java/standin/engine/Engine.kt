package standin.engine

import android.app.ActivityManager
import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import com.bytedance.scene.navigation.NavigationScene
import com.belrelix.welderen.basic.manager.LinkManager
import com.evtavo.DiagMainScene
import com.evtavo.baisc.db.EvtaVoDBManager
import com.evtavo.baisc.db.entity.SoftPackageEntity
import com.renvenix.diagnosemodule.service.DiagnoseService
import com.renvenix.diagnosemodule.utils.DiagnoseConstants
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import com.evtavo.baisc.utils.PathUtils

/**
 * The diagnosis engine's stand-in (DiagnoseService) as on a phone, where its service runs beside the app, and a session of
 * a demo package it runs.
 */
object Engine {
    /** The app's bind gets the engine's service, and it runs (the session checks every second that it does). */
    fun bind() {
        val app = RuntimeEnvironment.getApplication()
        val name = ComponentName(app, DiagnoseService::class.java)
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(Intent(app, DiagnoseService::class.java), name,
            Robolectric.buildService(DiagnoseService::class.java).create().get().onBind(Intent()))
        shadowOf(app.getSystemService(ActivityManager::class.java)).setServices(listOf(ActivityManager.RunningServiceInfo().apply { service = name }))
    }

    /**
     * The phone has the demo package made of [vehicle] (its vehicle.json; DiagnoseCreate.Start asks the soft-package table
     * whether it is downloaded), and DiagMainScene is pushed on it as the home screen pushes it.
     */
    fun session(navigation: NavigationScene, vehicle: String, diagMode: Int = 0) {
        val pkg = File(PathUtils.getProjectPath(), "DEMO/V10.00").apply { mkdirs() }
        File(pkg, "vehicle.json").writeText(vehicle)
        EvtaVoDBManager.db.softPackageDao.insertSoftPackageEntity(SoftPackageEntity(softPackId = "DEMO", parentSoftPackId = "DEMO",
            softName = "Demo", packageSoftName = "DEMO", sn = "989890000001", versionNo = "V10.00", isDownload = true, path = pkg.path))
        navigation.push(DiagMainScene::class.java, Bundle().apply {
            putString("sn", "989890000001"); putString("softPId", "DEMO"); putString("softName", "Demo")
            putString("softPath", pkg.path); putString("lan", "EN"); putInt("diagMode", diagMode)
        })
        // the app's own entries record the VCI link for the session they start (TabHomeScene.goDiagAutoSearch); the demo
        // package has started behind the licence check without it: from here the session knows a linked VCI (a make the
        // auto-search hands over goes to its licence check, not to a search for a VCI, which never starts while one is linked)
        DiagnoseConstants.driviceConnStatus = LinkManager.isStateConnected()
    }

    /**
     * The user's device [sn] is a DF51 (serial type 900: no diagnosis VCI to search for first) and the phone has the TPMS
     * software made of [vehicle] (its vehicle.json) in that device's folder, where the diagnosis module's launcher lists it.
     */
    fun tpms(sn: String, vehicle: String) {
        EvtaVoDBManager.db.carDeviceListDao.insertSerialEntity(com.evtavo.baisc.db.entity.DeviceListEntity(deviceSn = sn, snType = "900", def = 1))
        com.evtavo.baisc.utils.CarIconUtils.getInstance().allDeviceList = null
        val pkg = File(com.evtavo.diagnosebase.utils.getVehiclesPath(sn), "TPMS/V10.26").apply { mkdirs() }
        File(pkg, "vehicle.json").writeText(vehicle)
        EvtaVoDBManager.db.softPackageDao.insertSoftPackageEntity(SoftPackageEntity(softPackId = "TPMS", parentSoftPackId = "TPMS",
            softName = "TPMS", packageSoftName = "TPMS", sn = sn, versionNo = "V10.26", isDownload = true, path = pkg.path))
    }
}
