/*
 * Tests special-function scenes reached by route name. A host with an empty FunctionCallerScene as
 * its home lets each test push the scene that Router.withScene resolves, with its bean passed as a
 * Serializable argument, and then wait until that scene is current. One test follows a brand click
 * through to the licence request on the shared back end and the toast that follows. The others
 * check the action-test menu's button bar and its JSON round trip. close destroys any host and
 * removes letter_sn, which only the licence test sets.
 */
package com.belrelix.welderen.specialfunction.scene

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.belrelix.welderen.specialfunction.bean.ActionTestMenuBean
import com.belrelix.welderen.specialfunction.bean.FunctionMenuItemBean
import com.blankj.utilcode.util.SPUtils
import com.bytedance.scene.Scene
import com.evtavo.baisc.base.core.scene.BaseSceneActivity
import com.xiaojinzi.component.impl.Router
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import standin.server.BackEndStandIn
import standin.server.LoggedIn.waitFor

/** The home tab's place: it pushes the brand choice of a special function by its route name. */
class FunctionCallerScene : Scene() {
    /**
     * An empty FrameLayout is enough, since this scene only has to serve as the base the pushed
     * scenes sit on.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup, savedInstanceState: Bundle?): View =
        FrameLayout(requireSceneContext())
}

class FunctionCallerHost : BaseSceneActivity() {
    override fun getHomeSceneClass(): Class<out Scene> = FunctionCallerScene::class.java
    override fun supportRestore() = false
}

@RunWith(RobolectricTestRunner::class)
class SFBrandSelectSceneTest {
    private val server = BackEndStandIn.shared
    private var controller: ActivityController<FunctionCallerHost>? = null

    @After
    fun close() {
        controller?.pause()?.stop()?.destroy()
        SPUtils.getInstance().remove("letter_sn")
    }

    /** The oil reset lists the brands it supports; a brand asks the licence server for the adapter's licence of
     *  the function, which is refused, so nothing is downloaded and the user is told. */
    @Test
    fun aBrandAsksForTheAdaptersLicenceWhichIsRefused() {
        // the app's start sets Net's base host for each new application
        server.useForApp()
        // The adapter serial, stored under letter_sn; the assertion below expects it as the
        // request's sn.
        val sn = "988800003456"
        SPUtils.getInstance().put("letter_sn", sn)
        // One function with one brand, TOYOTA at V1.05. The request is expected to join them as
        // OILRESET_TOYOTA and drop the V, giving 1.05.
        val item = FunctionMenuItemBean(JSONObject("""{"functionMainId":"OILRESET",
            "supportedBrandList":[{"parentBrandID":"TOYOTA","childBrandID":"TOYOTA","version":"V1.05"}]}"""))
        controller = Robolectric.buildActivity(FunctionCallerHost::class.java).setup()
        val navigation = controller!!.get().navigationScene!!
        // navigate() returns the scene for the route name, and its arguments are set before the
        // push, ahead of the scene's creation.
        navigation.push(Router.withScene("special_function_brand_select_scene").navigate()!!.apply {
            arguments = Bundle().apply { putSerializable("function_item_bean", item) }
        })
        waitFor("the brand list") { navigation.currentScene is SFBrandSelectScene }
        val list = (navigation.currentScene as SFBrandSelectScene).binding!!.functionListV
        // The list is measured and laid out by hand so that row 0 has a view holder.
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        // The brand id TOYOTA is expected to be shown as Toyota.
        assertEquals("Toyota", row.findViewById<TextView>(com.belrelix.welderen.specialfunction.R.id.title_t).text.toString())

        // The shared server keeps calls from earlier tests, so the test counts them first. Waiting
        // for the count to grow ties the refusal to this click.
        val asked = server.licence.asked.size
        row.performClick()
        waitFor("the refusal") { ShadowToast.getLatestToast() != null && server.licence.asked.size > asked }
        val call = server.licence.asked.last()
        assertEquals(listOf(sn, "OILRESET_TOYOTA", "1.05"), listOf(call.str("sn"), call.str("softName"), call.str("versionNo")))
        assertEquals("no licence for this device", ShadowToast.getTextOfLatestToast())
        // After the refusal the brand list stays on top, because no further scene was pushed.
        assertEquals(true, navigation.currentScene is SFBrandSelectScene)
    }

    /** An action-test menu that offers no buttons is shown without the button bar. */
    @Test
    fun anActionTestMenuWithoutButtonsIsShown() {
        // This menu has one entry and no buttonList at all.
        val menu = ActionTestMenuBean(JSONObject("""{"parentDataType":"06","subDataType":"01","title":"Injector test",
            "dataList":[{"menuPos":"0","menuText":"Injector 1"}]}"""))
        controller = Robolectric.buildActivity(FunctionCallerHost::class.java).setup()
        val navigation = controller!!.get().navigationScene!!
        navigation.push(Router.withScene("special_function_action_test_menu_scene").navigate()!!.apply {
            arguments = Bundle().apply { putSerializable("action_test_menu_bean", menu) }
        })
        waitFor("the menu") { navigation.currentScene is SFActionTestMenuScene }
        val binding = (navigation.currentScene as SFActionTestMenuScene).binding!!
        // The bar is expected to be GONE, not just INVISIBLE, so it takes no space.
        assertEquals(View.GONE, binding.bottomLl.visibility)
    }

    /** An action-test menu written out and read back keeps its buttons. */
    @Test
    fun anActionTestMenuKeepsItsButtonsThroughItsJson() {
        val menu = ActionTestMenuBean(JSONObject("""{"parentDataType":"06","title":"Injector test",
            "buttonList":[{"text":"Start","value":"01","dataType":"1"}]}"""))
        // toString() must give JSON that the constructor accepts again.
        val again = ActionTestMenuBean(JSONObject(menu.toString()))
        // Each button's text and value must survive the round trip.
        assertEquals(listOf("Start" to "01"), again.buttonList.map { it.text to it.value })
    }
}
