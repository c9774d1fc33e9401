package com.evtavo.diagserver.server

import android.content.Context
import android.os.Bundle
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ThreadUtils
import com.bytedance.scene.Scene
import com.bytedance.scene.State
import com.bytedance.scene.interfaces.PushOptions
import com.evtavo.DiagMainScene
import com.evtavo.baisc.route.config.LOGIN
import com.evtavo.baisc.db.entity.UserInfoEntity
import com.evtavo.baisc.utils.CarIconUtils
import com.evtavo.baisc.utils.DeviceUtils
import com.evtavo.diagnosebase.DiagEnterLogic
import com.evtavo.diagnosebase.utils.CommonUtils
import com.xiaojinzi.component.impl.Router
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * The app's SoftStateInterface (looked up by DiagnoseCreate, the data stream and report screens through ServiceManager;
 * Diag_uiModuleGenerated.initSpi registers it: no class of the first commit implements it). Written from its callers: the software packages are
 * the rows of the soft-package table (CarIconUtils), the measure type is the app's unit setting "Measuresion" (1 as
 * everywhere else it is read, 0 metric), the login answers from the account's login state (logged out: the app's login, see [login]). Members no screen of this
 * program calls are not written; nor is showSubPackDiag (the engine's sub-package request, TRANS_DIAG_INFO "27"/"96"):
 * nothing in the tree tells what it shows (the sub-package list host and unZipDivisionEx have no caller).
 */
class SoftStateImpl : SoftStateInterface {

    /** The package's version folder ("" while not downloaded), its version and the language to run it in. */
    override fun getSoftInfo(packId: String): Triple<String, String, String> {
        val entity = CarIconUtils.getInstance().diagGetCarBySoftId(packId)
            ?.let { CarIconUtils.getInstance().isSoftByLanguageDownload(it) }
            ?: return Triple("", "", "EN")
        if (!entity.isDownload) return Triple("", entity.versionNo, "EN")
        return Triple(entity.path, entity.cur_version.ifEmpty { entity.versionNo }, CarIconUtils.getInstance().getSoftLanguage(entity))
    }

    override fun isDownload(packId: String): Boolean =
        CarIconUtils.getInstance().diagGetCarBySoftId(packId)
            ?.let { CarIconUtils.getInstance().isSoftByLanguageDownload(it).isDownload } == true

    /** A package the device's software list holds. */
    override fun isSupport(packId: String): Boolean = CarIconUtils.getInstance().diagGetCarBySoftId(packId) != null

    override var measureType: Int
        get() = SPUtils.getInstance().getInt("Measuresion", 1)
        set(value) = SPUtils.getInstance().put("Measuresion", value)

    /** The app's login a session's online request opened ([login]), till it is left. */
    private var sessionLogin: Scene? = null

    override fun login(loginSuccess: () -> Unit, loginFailure: () -> Unit) {
        if (DeviceUtils.isLogin()) return loginSuccess()
        // logged out (a session's online request): the app's login over the session; left logged in, the request goes on
        val navigation = DiagEnterLogic.currentScene?.navigationScene ?: return loginFailure()
        val scene = Router.withScene(LOGIN).navigate()!!.also { sessionLogin = it }
        // (a login left with its session's screen gone still holds the registration)
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        navigation.push(scene, PushOptions.Builder().setPushResultCallback {
            sessionLogin = null
            EventBus.getDefault().unregister(this)
            if (SPUtils.getInstance().getString("login_state") == "1") loginSuccess() else loginFailure()
        }.build())
    }

    /** The login's end (LoginScene posts its user): back to the session, not to a new home (MainScene.onLogin). */
    @Subscribe(priority = 1)
    fun onLogin(user: UserInfoEntity) {
        // (none, or one whose session's screen is gone: the login's own way, a new home)
        val scene = sessionLogin?.takeIf { it.state != State.NONE } ?: return
        EventBus.getDefault().cancelEventDelivery(user)
        ThreadUtils.getMainHandler().post { scene.navigationScene?.remove(scene) }
    }

    override fun getSoftConfig(softPackageId: String): String = notWritten()

    override fun getDownloadBinVersion(sn: String): String = notWritten()

    override fun getDiagnoseSn(displaySn: String): String = notWritten()

    override fun getSerialPortSn(resultCallback: (data: String, isNoConfig: String) -> Unit, connectResult: (isLoss: Boolean) -> Unit) =
        notWritten()

    override fun getSerialPortSnLetter(resultCallback: (data: String) -> Unit) = notWritten()

    override fun checkIsFirFix(): Boolean = notWritten()

    override fun getSn(): String = notWritten()

    override fun getCC(): String = notWritten()

    override fun getToken(): String = notWritten()

    override fun initObdFunction(obdStateInterface: OBDStateInterface) = notWritten()

    override fun checkObdIsConnect(): Boolean = notWritten()

    override fun enterObdFunction(function: OBDFunctionType) = notWritten()

    override fun initRemoteBluLink(context: Context) = notWritten()

    override fun insertCarSoft(json: String, sn: String): Boolean = notWritten()

    override fun isBuy(packId: String): Boolean = notWritten()

    /**
     * The history's quick entry (a record's quick-access button): a diagnosis of the record's vehicle software on the
     * default device, opened as the launcher opens one (its folder and language from [getSoftInfo] in DiagMainScene).
     */
    override fun enterDiagHistory(packId: String, scene: Scene) {
        val bundle = Bundle()
        bundle.putString("sn", CarIconUtils.getInstance().getDefaultSn())
        bundle.putString("softPId", packId)
        bundle.putString("softName", CommonUtils.getCarNameByPackageID(packId))
        val options = PushOptions.Builder()
            .setRemovePredicate(PushOptions.SingleTaskPredicate(DiagMainScene::class.java))
            .setTranslucent(true)
            .build()
        scene.navigationScene?.push(DiagMainScene::class.java, bundle, options)
    }

    override fun showSubPackDiag(packId: String, lang: String, sn: String, data: List<String>) = notWritten()

    override fun setObdConnect(connect: Boolean) = notWritten()

    private fun notWritten(): Nothing = throw UnsupportedOperationException("SoftStateImpl: not written (no job of this build reaches it)")
}
