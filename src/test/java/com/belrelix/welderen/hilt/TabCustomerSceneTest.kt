/*
 * Drives the customer tab scene on its own in a small host activity under Robolectric, and checks
 * what the scene lists and which red-dot events it posts. Each test first seeds its data, either
 * in the IM database through DBHelper or in the shared back end's message and follow lists. It
 * then starts CustomerTabHost, idles the main looper and, where loading is asynchronous, polls
 * until rows or an event appear or a deadline passes. Tests that watch events register this object
 * on the default EventBus only around that wait, so its two @Subscribe methods record the needShow
 * flags posted in between. tearDown destroys the one host each test keeps in controller.
 */
package com.belrelix.welderen.hilt

import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.belrelix.welderen.basic.event.TabCustomerChatRedDotsEvent
import com.belrelix.welderen.basic.event.TabDynamicRedDotsEvent
import com.belrelix.welderen.df51.mine.bean.MsgRecord
import com.belrelix.welderen.df51.mine.scene.MineSystemMsgDetailScene
import com.belrelix.welderen.df51.mine.scene.MineSystemMsgScene
import com.blankj.utilcode.util.SPUtils
import com.bytedance.scene.Scene
import com.drake.brv.BindingAdapter
import com.evtavo.baisc.base.core.scene.BaseSceneActivity
import com.evtavo.baisc.config.UserInfoConfig
import com.kunminx.architecture.data.config.utils.KeyValueProvider
import com.evtavo.thinkim.core.im.ThinkClient
import com.evtavo.thinkim.core.im.helper.DBHelper
import com.evtavo.thinkim.core.im.manager.ThinkUserManager
import com.jeremyliao.liveeventbus.LiveEventBus
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import standin.server.BackEndStandIn
import standin.server.BbsStandIn
import standin.server.LoggedIn

/**
 * Its home scene is TabCustomerScene itself, so the tab is shown without the rest of the main
 * screen.
 */
class CustomerTabHost : BaseSceneActivity() {
    override fun getHomeSceneClass(): Class<out Scene> = TabCustomerScene::class.java
    override fun supportRestore() = false
}

@RunWith(RobolectricTestRunner::class)
class TabCustomerSceneTest {
    // the run's one back-end stand-in, started before the app first reads its hosts
    private val server = BackEndStandIn.shared
    /**
     * Holds the needShow flags of TabCustomerChatRedDotsEvent received while registered, in
     * arrival order. JUnit makes a new test object per method, so each test starts with an empty
     * list.
     */
    private val dots = ArrayList<Boolean>()
    /**
     * Holds the same flags for TabDynamicRedDotsEvent; the follower test expects exactly one
     * entry.
     */
    private val countDots = ArrayList<Boolean>()
    /**
     * Set by whichever test builds a host, so tearDown can end that host's lifecycle. It stays
     * null in a test that builds none, and the safe calls then skip the teardown.
     */
    private var controller: ActivityController<CustomerTabHost>? = null

    @After
    fun tearDown() {
        // the tab's EventBus subscriptions end with the activity
        controller?.pause()?.stop()?.destroy()
    }

    /**
     * EventBus finds this method by its annotation and parameter type, and calls it only while
     * this object is registered, on the posting thread by default.
     */
    @Subscribe
    fun onChatDots(event: TabCustomerChatRedDotsEvent) {
        dots += event.needShow
    }

    @Subscribe
    fun onCountDots(event: TabDynamicRedDotsEvent) {
        countDots += event.needShow
    }

    /** A received message reloads the tab: chats listed, the service chat's unread count shown and the tab's dot lit. */
    @Test
    fun aReceivedMessageListsTheChatsAndCountsTheServiceChat() {
        // logged out, so showing the tab loads nothing: the message does (the preference store outlives a test)
        SPUtils.getInstance().put("IS_LOGIN", false)
        ThinkClient.getInstance().init(ApplicationProvider.getApplicationContext())
        // the IM database outlives a test, and the service chat is looked up without the user: start from a clean table
        DBHelper.clearConversation()
        ThinkUserManager.setIMLoginUser("42", "Ann")
        // The last argument of these two rows is 0 and 3. The assertions expect only the first row
        // in the adapter, and the 3 in the separate unread badge.
        DBHelper.tryGetConversation("7", "Bob", "", "hi", "2026-12-14 10:00:00", 0)
        DBHelper.tryGetConversation("10086", "Service", "", "hello", "2026-12-14 10:01:00", 3)
        // setup() runs create, start, postCreate, resume and visible, so the home scene is
        // attached before the looper is idled.
        val host = Robolectric.buildActivity(CustomerTabHost::class.java).setup().also { controller = it }.get()
        shadowOf(Looper.getMainLooper()).idle()
        // The cast fails the test at once if any other scene is on top.
        val scene = host.navigationScene!!.currentScene as TabCustomerScene
        // Registration comes after the host's first show, so dot events from that logged-out show
        // are not recorded. The finally block unregisters even when the wait throws.
        EventBus.getDefault().register(this)
        try {
            // Only the post matters here: the payload is empty.
            LiveEventBus.get("message_received", String::class.java).post("")
            // The loop uses real sleeps because the reload may finish off the main thread. Each
            // pass runs whatever has reached the main looper, and the loop gives up after 10 s,
            // leaving the assertions to report the failure.
            val end = System.currentTimeMillis() + 10_000
            while (scene.conversationAdapter.data.isEmpty() && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
        } finally {
            EventBus.getDefault().unregister(this)
        }
        // the service chat has its own row above the list
        assertEquals(listOf("7"), scene.conversationAdapter.data.map { it.toId })
        // Both VISIBLE and the text "3" come from the unread count given to the 10086 row above.
        assertEquals(View.VISIBLE, scene.binding!!.tvUnreadServerNumber.visibility)
        assertEquals("3", scene.binding!!.tvUnreadServerNumber.text.toString())
        // first() throws if no chat dot event arrived while registered; the first one must carry
        // true.
        assertTrue(dots.first())
    }

    /** The chats are listed most recent first, by their last message's time. */
    @Test
    fun theChatsAreListedByTheirLastMessageTime() {
        SPUtils.getInstance().put("IS_LOGIN", false)
        ThinkClient.getInstance().init(ApplicationProvider.getApplicationContext())
        DBHelper.clearConversation()
        ThinkUserManager.setIMLoginUser("42", "Ann")
        // The row for 8 is inserted first with the earlier time, and the row for 7 five minutes
        // later, so the expected order cannot come from insertion order.
        DBHelper.tryGetConversation("8", "Cid", "", "bye", "2026-12-14 10:00:00", 0)
        DBHelper.tryGetConversation("7", "Bob", "", "hi", "2026-12-14 10:05:00", 0)
        val host = Robolectric.buildActivity(CustomerTabHost::class.java).setup().also { controller = it }.get()
        shadowOf(Looper.getMainLooper()).idle()
        val scene = host.navigationScene!!.currentScene as TabCustomerScene
        LiveEventBus.get("message_received", String::class.java).post("")
        val end = System.currentTimeMillis() + 10_000
        // The loop waits for both rows, since a list holding only one row would fail the order
        // check.
        while (scene.conversationAdapter.data.size < 2 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(listOf("7", "8"), scene.conversationAdapter.data.map { it.toId })
    }

    /** The tab's system-notification row opens the system messages the back end holds; a message opens
     *  its page. */
    @Test
    fun theSystemNotificationRowOpensTheSystemMessages() {
        // Puts one system message on the back end, whose subTitle and contentDetailRich are read
        // back later. The list is shared across tests, so it is cleared in finally.
        server.mine.systemMessages += mapOf("id" to 3, "title" to "Service update", "subTitle" to "New functions for your adapter",
            "imgUrl" to "", "contentDetailRich" to "<p>Update your adapter.</p>", "createTime" to 1_765_800_000_000L)
        try {
            val host = Robolectric.buildActivity(CustomerTabHost::class.java).setup().also { controller = it }.get()
            shadowOf(Looper.getMainLooper()).idle()
            val navigation = host.navigationScene!!
            (navigation.currentScene as TabCustomerScene).conversationAdapter.headerLayout!!.getChildAt(0).performClick()
            LoggedIn.waitFor("the system messages") { navigation.currentScene is MineSystemMsgScene }
            val list = (navigation.currentScene as MineSystemMsgScene).binding!!.rvList
            // Waits until the models map to exactly this one title, so an empty list or a stale
            // one does not pass.
            LoggedIn.waitFor("the back end's message") {
                (list.adapter as BindingAdapter).models.orEmpty().map { (it as MsgRecord).title } == listOf("Service update")
            }
            // A RecyclerView creates no view holders until it is measured and laid out; without
            // this, findViewHolderForAdapterPosition(0) would return null.
            list.measure(0, 0); list.layout(0, 0, 1000, 2000)
            val row = list.findViewHolderForAdapterPosition(0)!!.itemView
            assertEquals("New functions for your adapter",
                row.findViewById<android.widget.TextView>(com.evtavo.home_bbs.R.id.tv_msg_content).text.toString())
            row.performClick()
            LoggedIn.waitFor("the message's page") { navigation.currentScene is MineSystemMsgDetailScene }
            // The detail scene receives the rich HTML unchanged under the "data" argument.
            assertEquals("<p>Update your adapter.</p>", navigation.currentScene!!.arguments!!.getString("data"))
        } finally {
            server.mine.systemMessages.clear()
            // Whatever the screens stored under system_message is removed, so it does not reach
            // the next test.
            SPUtils.getInstance().remove("system_message")
        }
    }

    /** A logged-in user's new follower lights the tab's dot when the tab is shown. */
    @Test
    fun aNewFollowerLightsTheTabsDot() {
        val ann = server.bbs.addUser(1, "Ann")
        // Adds a follow record naming user 2 and this user, stamped with the current time, for the
        // back end to report.
        server.bbs.follows += BbsStandIn.Follow(2, ann.id, System.currentTimeMillis())
        val user: UserInfoConfig = KeyValueProvider.get(UserInfoConfig::class.java)
        // The token goes into the key-value config, and IS_LOGIN true lets the tab load on its
        // first show, unlike in the logged-out tests above.
        user.token().set(ann.token)
        SPUtils.getInstance().put("IS_LOGIN", true)
        // Here the subscription comes before the host is built, because the dot is expected from
        // the first show itself.
        EventBus.getDefault().register(this)
        try {
            controller = Robolectric.buildActivity(CustomerTabHost::class.java).setup()
            val end = System.currentTimeMillis() + 10_000
            while (countDots.isEmpty() && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
        } finally {
            EventBus.getDefault().unregister(this)
            // Reset in finally because the preference store outlives a test.
            SPUtils.getInstance().put("IS_LOGIN", false)
        }
        // Exactly one event carrying true: a second event or a false one fails the test.
        assertEquals(listOf(true), countDots)
    }
}
