package com.evtavo.thinkim.ui.activity

import android.app.Activity
import android.app.Application
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.belrelix.welderen.hilt.MainActivity
import com.evtavo.thinkim.R
import com.evtavo.thinkim.ThinkIM
import com.evtavo.thinkim.core.im.ThinkClient
import com.evtavo.thinkim.core.im.base.AppHelper
import com.evtavo.thinkim.core.im.helper.DBHelper
import com.evtavo.thinkim.core.im.manager.ThinkUserManager
import com.evtavo.thinkim.core.im.service.IMService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import standin.server.BackEndStandIn
import standin.server.BbsStandIn
import standin.server.ImStandIn
import standin.server.LoggedIn
import java.time.Duration

/** From the start: Ann, logged in, opens the app (the IM service its start binds logs her in) and goes to the messages
 *  screen (the forum home's messages icon); Bob is on the IM stand-in's socket. */
@RunWith(RobolectricTestRunner::class)
class MessagesTabTest {
    // the IM host is this server's (a test class in another Robolectric sandbox, e.g. one with its own shadows or graphics
    // mode, starts a server of its own there and points the process's host settings at it)
    private val server = BackEndStandIn.shared.useForApp()
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val ann = server.bbs.addUser(7401, "Ann")
    private val bob = server.bbs.addUser(7402, "Bob")
    private var bobPhone: ImStandIn.Client? = null
    private var service: ServiceController<IMService>? = null
    private val started = mutableListOf<ActivityController<out Activity>>()

    private fun waitFor(what: String, check: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (!check()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    private fun shown(v: View, which: (View) -> Boolean): View? = when {
        which(v) && v.isShown && v.getGlobalVisibleRect(android.graphics.Rect()) -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { shown(v.getChildAt(it), which) }
        else -> null
    }

    private fun tap(activity: Activity, what: String, which: (View) -> Boolean) {
        lateinit var view: View
        waitFor(what) { shown(activity.window.decorView, which)?.also { view = it } != null }
        // a list row takes the tap on the row
        generateSequence(view) { it.parent as? View }.firstOrNull { it.isClickable || it.parent is RecyclerView }!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun textIn(root: View, id: Int) = (root.findViewById<View>(id) as? TextView)?.text?.toString()

    /** The activity the app started last (the top one stops under it), built as the system would. */
    private fun <T : Activity> follow(type: Class<T>): T {
        var intent: Intent? = null
        waitFor("${type.simpleName} started") {
            generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == type.name }
                ?.also { intent = it } != null
        }
        started.last().pause().stop()
        return Robolectric.buildActivity(type, intent).setup().also { started += it }.get()
    }

    /** The top activity goes back; the one under it comes to the front again. */
    private fun back() {
        started.removeAt(started.lastIndex).apply { get().finish() }.pause().stop().destroy()
        started.last().restart().resume()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Before
    fun annStartsTheAppAndBobIsOnline() {
        // the IM database outlives a test's application: Ann's conversations start empty
        DBHelper.clearConversation()
        // and Bob is unknown on her phone until his profile or a message of his names him
        com.evtavo.thinkim.core.im.db.IMDatabase.getInstance().openHelper.writableDatabase.delete("ThinkIMUser", "uid = ?", arrayOf(bob.id.toString()))
        // the IM client is the process's: a login of an earlier case still in flight at its end (the first ping's second
        // login) can leave it marked logged in (MainScene then logs no one in), locked, or with that user stored; and its
        // binder of an earlier case's service, which MainScene's login (before this service's connection lands) would
        // bring back to life: a second socket and ping that log Ann in twice (the server puts one out: the app logs out)
        ThinkClient.getInstance().logout()
        ThinkClient.getInstance().binder = null
        ThinkClient.getInstance().chatManager.lock = false
        LoggedIn.logInAs(ann)
        // Ann logged in on this phone before: her IM user is stored, and the service's socket logs her in as it opens. (A
        // login asked for after the socket opened goes through a second socket, which the service's one listener can
        // mark closed when the first socket's close lands after the second's opening; that login then waits for the
        // service's next ping, 15 s on: the CI's timeout)
        AppHelper.init(app)
        ThinkUserManager.setIMLoginUser(ann.id.toString(), "Ann")
        // the IM service the app binds at its start (on a phone it runs beside the app)
        IMService.resetReConnectCount()
        service = Robolectric.buildService(IMService::class.java).create()
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(Intent(app, IMService::class.java),
            ComponentName(app, IMService::class.java), service!!.get().onBind(Intent()))
        ThinkIM.init(app)
        // on line before the main screen's start asks for an IM login (it asks none of a logged-in client)
        waitFor("Ann on the IM server") { ThinkClient.getInstance().isLogin && server.im.isOnline(ann.id.toString()) }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().also { started += it }.get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        // the run's first MainScene asks once for the permissions it lacks (a sheet): Ann cancels it
        shown(main.window.decorView) { it is TextView && it.text.toString() == main.getString(com.evtavo.baseres.R.string.cancel) }
            ?.performClick()
        // Bob on his phone: the stand-in's own client
        bobPhone = server.im.Client(bob.id.toString(), "Bob")
        waitFor("Bob's login") { bobPhone!!.frames.any { "init_success" in it } }
    }

    @After
    fun tearDown() {
        started.asReversed().forEach { it.pause().stop().destroy() }
        ThinkClient.getInstance().logout()
        bobPhone?.close()
        service?.get()?.stopPing()
        ThinkClient.getInstance().binder = null
        LoggedIn.logOut()
        // a connection of Ann's that the service no longer holds (the first ping's second login) ends at the server too
        server.im.drop(ann.id.toString())
        shadowOf(Looper.getMainLooper()).idle()
        service?.destroy()
        server.bbs.follows.removeIf { it.to == ann.id }
        synchronized(server.im) { server.im.messages.removeIf { it.from == "tc_${bob.id}" || it.to == "tc_${bob.id}" } }
    }

    /** Ann starts a chat with Bob, a new follower, from the messages screen (new followers -> his profile -> chat); her
     *  text reaches him. */
    @Test
    fun annStartsAChatWithANewFollowerFromTheMessagesTab() {
        server.bbs.follows += BbsStandIn.Follow(bob.id, ann.id, System.currentTimeMillis())
        val main = started.last().get()
        tap(main, "the forum home's messages icon") { it.id == com.evtavo.home_bbs.R.id.iv_mine }
        tap(main, "the new followers row") { it.id == com.belrelix.welderen.hilt.R.id.rl_follow }
        tap(main, "Bob among the followers") { it.id == R.id.tv_name && (it as TextView).text.toString() == "Bob" }
        tap(main, "the chat button on Bob's profile") { it.id == com.belrelix.welderen.df51.mine.R.id.tv_chat }

        val chat = follow(ChatActivity::class.java)
        chat.findViewById<EditText>(R.id.et_sendmessage).setText("thanks for the follow")
        chat.findViewById<View>(R.id.btn_send).performClick()
        waitFor("Bob to get Ann's text") { bobPhone!!.frames.any { "thanks for the follow" in it && "chatMessagePrivate" in it } }
    }

    /** Bob's message shows on the messages screen as an unread chat; Ann opens it from its row, and back on that screen
     *  the count is gone. */
    @Test
    fun bobsMessageIsCountedOnTheTabUntilAnnOpensTheChat() {
        val main = started.last().get()
        tap(main, "the forum home's messages icon") { it.id == com.evtavo.home_bbs.R.id.iv_mine }
        bobPhone!!.say(ann.id.toString(), "are you there?")

        lateinit var list: RecyclerView
        waitFor("the messages screen") { shown(main.window.decorView) { it.id == com.belrelix.welderen.hilt.R.id.rv_message }?.also { list = it as RecyclerView } != null }
        fun row(): View? = (0 until list.childCount).map { list.getChildAt(it) }
            .firstOrNull { textIn(it, R.id.tv_message) == "are you there?" }
        waitFor("Bob's chat on the tab, one unread") { row()?.let { textIn(it, R.id.tv_state) == "1" && it.findViewById<View>(R.id.tv_state).isShown } == true }
        assertEquals("Bob", textIn(row()!!, R.id.tv_name))

        row()!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val chat = follow(ChatActivity::class.java)
        waitFor("Bob's message on the chat") { shown(chat.window.decorView) { it is TextView && it.text.toString() == "are you there?" } != null }

        back()
        waitFor("the count gone from Bob's row") { row()?.findViewById<View>(R.id.tv_state)?.visibility == View.GONE }
        assertEquals(0, ThinkClient.getInstance().chatManager.getAllConversations(false).sumOf { it.unreadCount })
    }

    /** Ann, logged in to IM by the start, leaves the app (home button); Bob's message comes as a status-bar notification
     *  whose tap opens the chat with him. */
    @Test
    fun bobsMessageWhileAnnIsAwayIsNotified() {
        started.last().pause().stop()
        bobPhone!!.say(ann.id.toString(), "still at the garage?")
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        waitFor("the notification") { notifications.allNotifications.isNotEmpty() }
        val tap = shadowOf(notifications.allNotifications.single().contentIntent).savedIntent
        assertEquals(ChatActivity::class.java.name, tap.component!!.className)
        assertEquals("tc_${bob.id}", tap.getStringExtra("conversation_id"))
        started.last().restart().resume()
    }
}
