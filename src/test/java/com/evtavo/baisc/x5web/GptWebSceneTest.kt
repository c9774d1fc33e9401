/*
 * Opens TabMineScene in a WebHost with a logged-in user and one stored default device, then taps
 * the mine tab's AI button. It checks that GptWebScene loads the shared web view with the user id
 * and serial number, and that the page's closePage bridge call returns to the same mine tab
 * instance. tearDown logs out, removes the device rows and the three stored serial keys, then
 * calls notifyAllDevice again after the rows are gone.
 */
package com.evtavo.baisc.x5web

import android.view.View
import android.view.ViewGroup
import com.belrelix.welderen.df51.mine.scene.TabMineScene
import com.blankj.utilcode.util.SPUtils
import com.evtavo.baisc.db.EvtaVoDBManager
import com.evtavo.baisc.db.entity.DeviceListEntity
import com.evtavo.baisc.utils.CarIconUtils
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import standin.server.BackEndStandIn
import standin.server.LoggedIn
import standin.server.LoggedIn.waitFor

/** The AI assistant page (GptWebScene) from the mine tab's floating button, with its JavaScript bridge. */
@RunWith(RobolectricTestRunner::class)
class GptWebSceneTest {
    private val server = BackEndStandIn.shared
    private var controller: ActivityController<WebHost>? = null

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
        LoggedIn.logOut()
        kotlinx.coroutines.runBlocking { EvtaVoDBManager.db.carDeviceListDao.deleteAllSerialEntity() }
        SPUtils.getInstance().remove("sn_default_device")
        SPUtils.getInstance().remove("serialNo")
        SPUtils.getInstance().remove("real_serialNo") // checkDefaultSn writes these three
        CarIconUtils.getInstance().notifyAllDevice()
    }

    private fun all(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { all(v.getChildAt(it)) } else emptyList()

    @Test
    fun theAiButtonOpensTheAssistantForTheUserAndDeviceAndThePageClosesItself() {
        LoggedIn.logInAs(server.bbs.addUser(7411, "Gil"))
        // a device of the kinds the AI assistant supports, the default one
        EvtaVoDBManager.db.carDeviceListDao.insertSerialEntity(DeviceListEntity(deviceSn = "979860001234", realDeviceSn = "979860001234"))
        CarIconUtils.getInstance().notifyAllDevice()
        CarIconUtils.getInstance().checkDefaultSn("979860001234")
        val host = Robolectric.buildActivity(WebHost::class.java).setup().also { controller = it }.get()
        val navigation = host.navigationScene!!
        navigation.push(TabMineScene.newInstance(0))
        waitFor("the mine tab") { navigation.currentScene is TabMineScene }
        val mine = navigation.currentScene as TabMineScene

        val label = host.getString(com.evtavo.baseres.R.string.dfgpt)
        var button: View? = null
        waitFor("the AI button") {
            // Matches a shown view whose content description is the dfgpt string; the click then
            // goes to its parent view.
            button = all(host.findViewById(android.R.id.content)).firstOrNull { v -> v.isShown && v.contentDescription == label }
            button != null
        }
        (button!!.parent as View).performClick()
        waitFor("the assistant page") { navigation.currentScene is GptWebScene }
        // the app's shared web view (out of the layout while the page loads)
        val web = WebViewManager.getInstance()!!
        var url: String? = null
        // The URL is polled because it is loaded only after the scene is on top.
        waitFor("the assistant's address") { url = shadowOf(web).lastLoadedUrl; url != null }
        // The & on each side pins whole values, so a userId of 74110 or a longer serial would
        // fail.
        assertTrue(url, url!!.contains("userId=7411&") && url!!.contains("&serialNo=979860001234&"))

        // the page's script closes it through the bridge
        val bridge = shadowOf(web).getJavascriptInterface("appJavaScriptObject")
        // The bridge object's class is not named here, so closePage is called by reflection, as
        // the page script would call it.
        bridge.javaClass.getMethod("closePage").invoke(bridge)
        // === checks that the same mine scene instance is back on top, not a new one.
        waitFor("the mine tab again") { navigation.currentScene === mine }
    }
}
