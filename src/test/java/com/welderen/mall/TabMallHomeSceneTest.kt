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
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import standin.server.BackEndStandIn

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
    }

    @After
    fun tearDown() {
        // the scenes' EventBus subscriptions end with the activity
        if (::controller.isInitialized) controller.pause().stop().destroy()
        SPUtils.getInstance().put("IS_LOGIN", false)
        SPUtils.getInstance().put("SEARCH_HISTORY_FOR_MALL", "")
        CarIconUtils.getInstance().allDeviceList = null
    }

    private fun idleUntil(millis: Long = 10000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + millis
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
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

    /** Job 1, 2: the titles are the stand-in's top categories; the explore page lists its goods. */
    @Test
    fun theMallTabShowsTheStandInsCategoriesAndGoods() {
        val mall = openMall()
        val titles = texts(mall.view!!.findViewById(R.id.indicator))
        assertTrue(titles.toString(), titles.containsAll(listOf("Car care", "Tools")))
        assertTrue(idleUntil { "OBD2 scanner" in texts(mall.view) })
        assertTrue(texts(mall.view).containsAll(listOf("Engine oil 5W-30", "Oil filter")))
    }

    /** Job 6: a search finds a product by its name; a search for a name no product has lists nothing. */
    @Test
    fun aSearchFindsAProductByItsName() {
        openMall().view!!.findViewById<View>(R.id.rl_search).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val def = top as MallSearchDefScene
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

    /** Job 5: a category's tab lists its products (the goods of its sub-categories too) and no others. */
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

    /** Job 3: with a device, the software page shows its SN with no paid software (billing answers unpaid). */
    @Test
    fun theSoftwarePageShowsTheSnsUnpaidState() {
        EvtaVoDBManager.db.carDeviceListDao.insertSerialEntity(DeviceListEntity(deviceSn = "985990001234"))
        val mall = openMall()
        // with a device the second title is the software page
        val titleViews = ArrayList<View>()
        mall.view!!.findViewById<View>(R.id.indicator).findViewsWithText(titleViews, mall.resources.getStringArray(com.evtavo.baseres.R.array.mall_classify)[1], View.FIND_VIEWS_WITH_TEXT)
        titleViews.single().performClick()
        assertTrue(idleUntil { "SN:985990001234" in texts(mall.view) })
        assertEquals(View.VISIBLE, mall.view!!.findViewById<View>(R.id.ll_device_free).visibility)
    }
}
