package com.welderen.mall

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.work.Configuration
import androidx.work.WorkManager
import com.belrelix.welderen.hilt.MainActivity
import com.belrelix.welderen.hilt.MainScene
import com.blankj.utilcode.util.SPUtils
import com.bytedance.scene.Scene
import com.chad.library.adapter.base.BaseQuickAdapter
import com.evtavo.baisc.db.EvtaVoDBManager
import com.evtavo.baisc.db.entity.DeviceListEntity
import com.evtavo.baisc.utils.CarIconUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import com.evtavo.baisc.x5web.X5WebScene
import standin.server.BackEndStandIn
import standin.server.MallStandIn

/** The mall tab (MainScene's third page) over the back-end stand-in's store: categories, goods, search, software. */
@RunWith(RobolectricTestRunner::class)
class TabMallHomeSceneTest {
    private val server = BackEndStandIn.shared
    private lateinit var controller: ActivityController<MainActivity>
    private val activity get() = controller.get()

    @Before
    fun setUp() = runBlocking {
        // the database and CarIconUtils' device list outlive one test's application
        EvtaVoDBManager.db.carDeviceListDao.deleteAllSerialEntity()
        CarIconUtils.getInstance().allDeviceList = null
        try { WorkManager.initialize(RuntimeEnvironment.getApplication(), Configuration.Builder().build()) } catch (e: IllegalStateException) { }
        SPUtils.getInstance().put("IS_LOGIN", true)
        // the store the tests read
        server.mall.run {
            val engine = addClassify("Engine", addClassify("Car care").id)
            addGoods("Engine oil 5W-30", addClassify("Oil", engine.id).id, 29.9)
            addGoods("Oil filter", addClassify("Filters", engine.id).id, 8.5)
            addGoods("OBD2 scanner", addClassify("Scanners", addClassify("Diagnosis", addClassify("Tools").id).id).id, 59.0)
        }
        Unit
    }

    @After
    fun tearDown() {
        // the scenes' EventBus subscriptions end with the activity
        if (::controller.isInitialized) controller.pause().stop().destroy()
        SPUtils.getInstance().put("IS_LOGIN", false)
        SPUtils.getInstance().put("SEARCH_HISTORY_FOR_MALL", "")
        // the vehicle chosen for spare parts is kept in the shared preferences
        listOf("MALL_MAKE", "MALL_MODEL", "MALL_YEAR").forEach { SPUtils.getInstance().remove(it) }
        // and the device a case registered (the next classes start with none)
        runBlocking { EvtaVoDBManager.db.carDeviceListDao.deleteAllSerialEntity() }
        CarIconUtils.getInstance().allDeviceList = null
        MallExploreScene.currentSn = ""
        server.mall.clear()
    }

    private fun idleUntil(millis: Long = 10000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + millis
        while (!done() && System.currentTimeMillis() < end) {
            // refreshes start on delayed posts and animations, which run as the looper's clock moves
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
        return done()
    }

    private fun texts(view: View?): List<String> = when {
        view == null || view.visibility != View.VISIBLE -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView -> listOf(view.text.toString())
        else -> emptyList()
    }

    private val top: Scene get() = activity.navigationScene!!.currentScene!!

    /** Opens the launcher and its mall tab; waits for the categories' titles. */
    private fun openMall(): TabMallHomeScene {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<View>(com.belrelix.welderen.hilt.R.id.rl_tab_customer).performClick()
        val mall = (top as MainScene).tabMallHomeScene
        idleUntil { "Tools" in texts(mall.view!!.findViewById(R.id.indicator)) }
        return mall
    }

    /** The titles are the stand-in's top categories; the explore page lists its goods. */
    @Test
    fun theMallTabShowsTheStandInsCategoriesAndGoods() {
        val mall = openMall()
        val titles = texts(mall.view!!.findViewById(R.id.indicator))
        assertTrue(titles.toString(), titles.containsAll(listOf("Car care", "Tools")))
        assertTrue(texts(mall.view).toString(), idleUntil { texts(mall.view).containsAll(listOf("OBD2 scanner", "Engine oil 5W-30", "Oil filter")) })
    }

    /** The order host's hot goods: with a device, the explore page shows the software it is offered under the
     *  software title; a product opens its page. */
    @Test
    @Config(qualifiers = "h1280dp") // a phone tall enough for the page's lists (they make the rows they show)
    fun theExplorePageShowsTheDevicesHotGoodsAndAProductOpensItsPage() {
        EvtaVoDBManager.db.carDeviceListDao.insertSerialEntity(DeviceListEntity(deviceSn = "985990001234"))
        // the device list is cached process-wide: a thread of an earlier test may have cached it empty since setUp
        CarIconUtils.getInstance().notifyAllDevice()
        // the explore page's SN is process-wide, taken when the class was first used (by an earlier test, with no device)
        MallExploreScene.currentSn = CarIconUtils.getInstance().getDefaultSn()
        server.mall.softs += MallStandIn.Soft("AUDI", "Audi full system", 29.0, "1")
        val mall = openMall()
        // the hot goods and the for-you goods come from two requests
        assertTrue(idleUntil { texts(mall.view).containsAll(listOf("Audi full system", "OBD2 scanner")) })
        assertTrue(mall.getString(com.evtavo.baseres.R.string.mall_software) in texts(mall.view))

        val cards = ArrayList<View>()
        mall.view!!.findViewsWithText(cards, "OBD2 scanner", View.FIND_VIEWS_WITH_TEXT)
        var card: View = cards.first()
        while (card.id != R.id.card_item) card = card.parent as View
        card.performClick()
        // the web scene loads its page once its state layout shows loading
        assertTrue(idleUntil { (top as? X5WebScene)?.let { it.view != null && shadowOf(it.mWebView).lastLoadedUrl != null } == true })
        val web = top as X5WebScene
        val id = server.mall.goods.single { it.name == "OBD2 scanner" }.id
        val url = shadowOf(web.mWebView).lastLoadedUrl
        assertTrue(url, url.startsWith("${server.url}store/goods?goodsId=$id&"))
    }

    /** A search with nothing typed does nothing; a search finds a product by its name; a search for a name no
     *  product has lists nothing. */
    @Test
    fun aSearchFindsAProductByItsName() {
        openMall().view!!.findViewById<View>(R.id.rl_search).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val def = top as MallSearchDefScene
        def.view!!.findViewById<View>(R.id.tv_search).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(top === def)
        assertEquals("", SPUtils.getInstance().getString("SEARCH_HISTORY_FOR_MALL"))

        def.view!!.findViewById<EditText>(R.id.et_search_info).setText("filter")
        def.view!!.findViewById<View>(R.id.tv_search).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val detail = top as MallSearchDetailScene
        assertTrue(idleUntil { "Oil filter" in texts(detail.view) })
        assertFalse("Engine oil 5W-30" in texts(detail.view))

        detail.view!!.findViewById<EditText>(R.id.et_search_info).setText("no such thing")
        detail.view!!.findViewById<View>(R.id.tv_search).performClick()
        val list = detail.view!!.findViewById<RecyclerView>(R.id.rv).adapter as BaseQuickAdapter<*, *>
        assertTrue(idleUntil { list.data.isEmpty() })
        assertTrue(list.hasEmptyView())
        assertFalse("Oil filter" in texts(detail.view))
    }

    /** Search history: the terms searched show on the search page, newest first; a tapped term searches again; the bin clears them. */
    @Test
    fun theSearchPageKeepsTheTermsSearched() {
        val mall = openMall()
        val search = { term: String ->
            mall.view!!.findViewById<View>(R.id.rl_search).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            (top as MallSearchDefScene).view!!.findViewById<EditText>(R.id.et_search_info).setText(term)
            (top as MallSearchDefScene).view!!.findViewById<View>(R.id.tv_search).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(top is MallSearchDetailScene)
            // back from the results and the search page, as the back buttons do
            activity.navigationScene!!.pop(); activity.navigationScene!!.pop()
            shadowOf(Looper.getMainLooper()).idle()
        }
        search("scanner")
        search("filter")

        mall.view!!.findViewById<View>(R.id.rl_search).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val def = top as MallSearchDefScene
        val history = def.view!!.findViewById<ViewGroup>(R.id.flow_layout)
        assertEquals(listOf("filter", "scanner"), texts(history))
        // the terms show on the page (above its "for you" goods), as does the search button's label
        val page = def.view!! as ViewGroup
        page.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        page.layout(0, 0, 1080, 1920)
        val at = android.graphics.Rect(0, 0, history.width, history.height).also { page.offsetDescendantRectToMyCoords(history, it) }
        assertTrue("$at", at.height() > 0 && at.bottom <= 1920)
        assertEquals(def.getString(com.evtavo.tt.diagnosebases.R.string.diag_about_search), def.view!!.findViewById<TextView>(R.id.tv_search).text.toString())
        (0 until history.childCount).map { history.getChildAt(it) }.first { "scanner" in texts(it) }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val detail = top as MallSearchDetailScene
        assertTrue(idleUntil { "OBD2 scanner" in texts(detail.view) })
        assertEquals(listOf("scanner", "filter"), texts(history))

        activity.navigationScene!!.pop()
        shadowOf(Looper.getMainLooper()).idle()
        def.view!!.findViewById<View>(R.id.iv_del).performClick()
        assertTrue(idleUntil { activity.window.decorView.findViewById<View>(com.evtavo.baisc.R.id.ok)?.isShown == true })
        activity.window.decorView.findViewById<View>(com.evtavo.baisc.R.id.ok).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, def.view!!.findViewById<View>(R.id.ll_history).visibility)
        assertEquals("", SPUtils.getInstance().getString("SEARCH_HISTORY_FOR_MALL"))
    }

    /** A category's tab lists its products (the goods of its sub-categories too) and no others. */
    @Test
    fun aCategoryListsItsProducts() {
        val mall = openMall()
        val titleViews = ArrayList<View>()
        mall.view!!.findViewById<View>(R.id.indicator).findViewsWithText(titleViews, "Tools", View.FIND_VIEWS_WITH_TEXT)
        titleViews.single().performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val page = mall.sceneList.filterIsInstance<ReplacementPartsScene>().single { it.isVisible }
        assertTrue(idleUntil { "OBD2 scanner" in texts(page.view) })
        assertFalse("Oil filter" in texts(page.view))
    }

    /** A device added while the mall is open brings the software titles; a later title opens its page (the
     *  tabs of before the device stayed listening and read past their titles). */
    @Test
    fun aDeviceAddedWhileTheMallIsOpenGivesTheSoftwareTitles() {
        val mall = openMall()
        EvtaVoDBManager.db.carDeviceListDao.insertSerialEntity(DeviceListEntity(deviceSn = "985990001234"))
        CarIconUtils.getInstance().notifyAllDevice()
        com.belrelix.welderen.basic.event.DiagnosisChangeEvent(1).post()
        shadowOf(Looper.getMainLooper()).idle()
        val software = mall.resources.getStringArray(com.evtavo.baseres.R.array.mall_classify)[1]
        assertTrue(software in texts(mall.view!!.findViewById(R.id.indicator)))
        val titleViews = ArrayList<View>()
        mall.view!!.findViewById<View>(R.id.indicator).findViewsWithText(titleViews, "Tools", View.FIND_VIEWS_WITH_TEXT)
        titleViews.single().performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(4, mall.view!!.findViewById<androidx.viewpager.widget.ViewPager>(R.id.vp).currentItem)
        assertTrue(mall.sceneList[4] is ReplacementPartsScene)
    }

    /** With a device, the software page shows its SN with no paid software (billing answers unpaid). */
    @Test
    fun theSoftwarePageShowsTheSnsUnpaidState() {
        EvtaVoDBManager.db.carDeviceListDao.insertSerialEntity(DeviceListEntity(deviceSn = "985990001234"))
        // the device list is cached process-wide: a thread of an earlier test may have cached it empty since setUp
        CarIconUtils.getInstance().notifyAllDevice()
        val mall = openMall()
        // with a device the second title is the software page
        val titleViews = ArrayList<View>()
        mall.view!!.findViewById<View>(R.id.indicator).findViewsWithText(titleViews, mall.resources.getStringArray(com.evtavo.baseres.R.array.mall_classify)[1], View.FIND_VIEWS_WITH_TEXT)
        titleViews.single().performClick()
        assertTrue(idleUntil { "SN:985990001234" in texts(mall.view) })
        assertEquals(View.VISIBLE, mall.view!!.findViewById<View>(R.id.ll_device_free).visibility)
    }

    /** The more button: with a device, the more button opens the categories at the software the device is offered (the
     *  grid's row layout was in no res file: the page threw). */
    @Test
    fun theMoreButtonOpensTheCategoriesAtTheDevicesSoftware() {
        EvtaVoDBManager.db.carDeviceListDao.insertSerialEntity(DeviceListEntity(deviceSn = "985990001234"))
        CarIconUtils.getInstance().notifyAllDevice()
        MallExploreScene.currentSn = CarIconUtils.getInstance().getDefaultSn()
        server.mall.softs += MallStandIn.Soft("AUDI", "Audi full system", 29.0, "1")
        openMall().view!!.findViewById<View>(R.id.iv_more).performClick()
        assertTrue(idleUntil { top is ClassificationScene && "Audi full system" in texts(top.view) })
    }

    /** A view showing [text] within the screen (visible and laid out inside the window, as the start command's text). */
    private fun onScreen(root: View, text: String): View? = all(root).lastOrNull {
        it is TextView && it.text.toString() == text && it.isShown && it.getGlobalVisibleRect(android.graphics.Rect())
    }

    /** The more button: the category list stands beside the software pane (it lay under it, off the screen): a category,
     *  its child category, the child's goods. */
    @Test
    @Config(qualifiers = "w360dp-h720dp") // the start command's screen
    fun theMorePagesCategoryListLeadsToAChildCategorysGoods() {
        EvtaVoDBManager.db.carDeviceListDao.insertSerialEntity(DeviceListEntity(deviceSn = "985990001234"))
        CarIconUtils.getInstance().notifyAllDevice()
        MallExploreScene.currentSn = CarIconUtils.getInstance().getDefaultSn()
        openMall().view!!.findViewById<View>(R.id.iv_more).performClick()
        assertTrue(idleUntil { top is ClassificationScene && onScreen(top.view!!, "Car care") != null })
        onScreen(top.view!!, "Car care")!!.performClick()
        assertTrue(idleUntil { onScreen(top.view!!, "Engine") != null && onScreen(top.view!!, "Oil") != null })
        generateSequence(onScreen(top.view!!, "Oil")) { it.parent as? View }.first { it.isClickable }.performClick()
        assertTrue(idleUntil { top is SecondaryClassificationListScene && onScreen(top.view!!, "Engine oil 5W-30") != null })
    }

    /** The more button, no device: a child category below more rows than the store has top categories opens its goods on
     *  its own tab (the tap read the top categories at the row's position and threw). */
    @Test
    @Config(qualifiers = "w360dp-h720dp") // the start command's screen
    fun theMorePagesLaterChildCategoryOpensOnItsOwnTab() {
        openMall().view!!.findViewById<View>(R.id.iv_more).performClick()
        assertTrue(idleUntil { top is ClassificationScene && onScreen(top.view!!, "Filters") != null })
        generateSequence(onScreen(top.view!!, "Filters")) { it.parent as? View }.first { it.isClickable }.performClick()
        assertTrue(idleUntil { top is SecondaryClassificationListScene && onScreen(top.view!!, "Oil filter") != null })
    }

    /** The more button: a tab over the child categories brings its section to the list's top (the tabs showed no name, and
     *  a tab past the top categories' count threw). */
    @Test
    @Config(qualifiers = "w360dp-h720dp") // the start command's screen
    fun theMorePagesTabBringsItsSectionToTheTop() {
        server.mall.run {
            val carCare = classifies.first { it.name == "Car care" }.id
            addClassify("Wipers", addClassify("Body", carCare).id)
            val wheels = addClassify("Wheels", carCare)
            repeat(30) { addClassify("Rim $it", wheels.id) }
        }
        openMall().view!!.findViewById<View>(R.id.iv_more).performClick()
        val tabs = { top.view!!.findViewById<RecyclerView>(R.id.rv_right_top) }
        assertTrue(idleUntil { top is ClassificationScene && onScreen(tabs(), "Wheels") != null })
        generateSequence(onScreen(tabs(), "Wheels")) { it.parent as? View }.first { it.isClickable }.performClick()
        val list = top.view!!.findViewById<RecyclerView>(R.id.rv_right)
        assertTrue(texts(list).toString(), idleUntil { (list.getChildAt(0) as? TextView)?.text?.toString() == "Wheels" })
    }

    /** The software page lists each package offered to the SN under its title row, a bought one with its open
     *  hint, the others at their price. */
    @Test
    @Config(qualifiers = "w360dp-h720dp") // the start command's screen
    fun theSoftwarePageListsEachPackageWithItsState() {
        EvtaVoDBManager.db.carDeviceListDao.insertSerialEntity(DeviceListEntity(deviceSn = "985990001234"))
        CarIconUtils.getInstance().notifyAllDevice()
        server.mall.softs += MallStandIn.Soft("TOYOTA", "Toyota full system", 29.9, "1")
        server.mall.softs += MallStandIn.Soft("BMW", "BMW full system", 39.9, "1")
        server.mall.pay("985990001234", "BMW")
        val mall = openMall()
        val titleViews = ArrayList<View>()
        mall.view!!.findViewById<View>(R.id.indicator).findViewsWithText(titleViews, mall.resources.getStringArray(com.evtavo.baseres.R.array.mall_classify)[1], View.FIND_VIEWS_WITH_TEXT)
        titleViews.single().performClick()
        val soft = { mall.sceneList.filterIsInstance<MallSoftScene>().singleOrNull() }
        assertTrue(idleUntil { (soft()?.binding?.rv?.adapter?.itemCount ?: 0) == 3 })
        // the two packages' rows on the screen, as the page lays them out
        val rows = soft()!!.binding!!.rv
        val rowTexts = listOf("Toyota full system", "$29.90", "BMW full system", mall.getString(com.evtavo.baseres.R.string.mall_open_hint))
        assertTrue(texts(rows).toString(), idleUntil { rowTexts.all { onScreen(rows, it) != null } })
    }

    /** With no category in the store: the mall tab still shows its titles and the software page's rows (the
     *  classify reply's log read the first category and threw: the tab stayed blank). */
    @Test
    @Config(qualifiers = "w360dp-h720dp") // the start command's screen
    fun theSoftwarePageShowsItsRowsWhenTheStoreHasNoCategory() {
        server.mall.clear()
        EvtaVoDBManager.db.carDeviceListDao.insertSerialEntity(DeviceListEntity(deviceSn = "989890000001"))
        CarIconUtils.getInstance().notifyAllDevice()
        server.mall.softs += MallStandIn.Soft("AUDI", "Audi full system", 29.0, "1")
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        activity.findViewById<View>(com.belrelix.welderen.hilt.R.id.rl_tab_customer).performClick()
        val mall = (top as MainScene).tabMallHomeScene
        val software = mall.resources.getStringArray(com.evtavo.baseres.R.array.mall_classify)[1]
        assertTrue(idleUntil { onScreen(mall.view!!, software) != null })
        onScreen(mall.view!!, software)!!.performClick()
        assertTrue(idleUntil { onScreen(mall.view!!, "Audi full system") != null })
    }

    private fun all(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { all(v.getChildAt(it)) } else emptyList()

    /** Picks [name] in the MakeWheelDialog opened last. */
    private fun pick(name: String) {
        var row: View? = null
        assertTrue(name, idleUntil {
            row = all(activity.window.decorView).filterIsInstance<RecyclerView>().lastOrNull { it.id == R.id.rv_list }
                ?.let { list -> (0 until list.childCount).map(list::getChildAt).firstOrNull { name in texts(it) } }
            row != null
        })
        row!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** On a category's page, choosing make, model and year (MallVehicleSelectScene) lists the parts that fit. */
    @Test
    fun aCategoryListsThePartsThatFitTheChosenVehicle() {
        val tools = server.mall.classifies.single { it.name == "Tools" }.id
        server.mall.addGoods("Brake pads A4", tools, 20.0).fits += Triple("Audi", "A4", "2019")
        server.mall.addGoods("Brake pads X5", tools, 30.0).fits += Triple("BMW", "X5", "2020")
        val mall = openMall()
        val titleViews = ArrayList<View>()
        mall.view!!.findViewById<View>(R.id.indicator).findViewsWithText(titleViews, "Tools", View.FIND_VIEWS_WITH_TEXT)
        titleViews.single().performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val page = mall.sceneList.filterIsInstance<ReplacementPartsScene>().single { it.isVisible }
        assertTrue(idleUntil { texts(page.view).containsAll(listOf("OBD2 scanner", "Brake pads A4", "Brake pads X5")) })
        // the first refresh's header closes (finish animation) before the user can start another: autoRefresh starts
        // only from the idle state
        val srl = page.view!!.findViewById<SmartRefreshLayout>(R.id.srl)
        assertTrue(idleUntil { srl.state == RefreshState.None })

        assertEquals(View.VISIBLE, page.view!!.findViewById<View>(R.id.ll_brands).visibility) // the vehicle bar
        page.view!!.findViewById<View>(R.id.ll_brands).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val select = top as MallVehicleSelectScene
        // each row shows its text before a pick, inside the row the user taps (they were empty, 0 px high); Confirm is labelled
        assertEquals(listOf("Please select vehicle brand", "Please enter or select a model", "Please enter or select a year", "Confirm"),
            listOf(R.id.rl_manufacturer, R.id.rl_model, R.id.rl_year, R.id.tv_confirm)
                .map { id -> select.view!!.findViewById<View>(id).takeIf { it.height > 0 }?.let { texts(it).singleOrNull() } })
        select.view!!.findViewById<View>(R.id.rl_manufacturer).performClick()
        pick("Audi")
        select.view!!.findViewById<View>(R.id.rl_model).performClick()
        pick("A4")
        select.view!!.findViewById<View>(R.id.rl_year).performClick()
        pick("2019")
        select.view!!.findViewById<View>(R.id.tv_confirm).performClick()
        assertTrue(idleUntil { top is MainScene })
        assertTrue(texts(page.view).toString(), idleUntil { texts(page.view).let { "Brake pads A4" in it && "OBD2 scanner" !in it } })
        assertFalse("Brake pads X5" in texts(page.view))
    }
}
