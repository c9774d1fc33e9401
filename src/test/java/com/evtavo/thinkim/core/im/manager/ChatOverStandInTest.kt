package com.evtavo.thinkim.core.im.manager

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import com.evtavo.thinkim.MainActivity
import com.evtavo.thinkim.R
import com.evtavo.thinkim.ThinkIM
import com.evtavo.thinkim.core.im.ThinkClient
import com.evtavo.thinkim.core.im.base.AppHelper
import com.evtavo.thinkim.core.im.chat.ThinkRawMessage
import com.evtavo.thinkim.core.im.helper.IMHelper
import com.evtavo.thinkim.core.im.listener.RegisterCallback
import com.evtavo.thinkim.core.im.listener.ThinkMessageListener
import com.evtavo.thinkim.core.im.service.IMService
import com.evtavo.thinkim.core.im.utils.MMKVUtils
import com.evtavo.thinkim.ui.fragment.ContactFragment
import com.evtavo.thinkim.utils.MessageCenterHelper
import com.google.firebase.messaging.FirebaseMessaging
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import java.util.concurrent.CopyOnWriteArrayList

@RunWith(RobolectricTestRunner::class)
class ChatOverStandInTest {
    // the run's one server (the forum's hosts are read once per run) in this Robolectric sandbox: the IM host is its (a
    // test class in another sandbox, e.g. one with its own shadows or graphics mode, points the host settings at its own)
    private val server = BackEndStandIn.shared.useForApp()
    private val received = CopyOnWriteArrayList<ThinkRawMessage>()
    private val bobFrames = CopyOnWriteArrayList<String>()
    private var bob: WebSocket? = null
    private var service: ServiceController<IMService>? = null
    private var screen: ActivityController<MainActivity>? = null
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val listener = object : ThinkMessageListener {
        override fun onConversationUpdate() {}
        override fun onMessageReceived(message: ThinkRawMessage) { received += message }
        override fun onCmdReceived(message: ThinkRawMessage) {}
        override fun onImAppNotify(json: String) {}
        override fun onLoginConflict() {}
        override fun onTryLoginSuccess() {}
        override fun onConnected(webSocket: WebSocket, response: Response) {}
        override fun onDisconnected(code: Int, reason: String) {}
        override fun onClosing(code: Int, reason: String) {}
        override fun onError(t: Throwable, response: Response?) {}
    }

    private fun waitFor(what: String, check: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (!check()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** Ann logs in through the SDK as the app does: ThinkIM.init binds the IM service, whose socket logs the user in; returns when the service's socket was opened. */
    private fun loginAnn(): Long {
        // Ann logged in before: the stored IM user logs in as soon as the service's socket opens (stored before it opens:
        // a login after it goes through a second socket, which the first one's close can leave marked closed till the
        // next ping)
        AppHelper.init(app)
        ThinkUserManager.setIMLoginUser("1", "Ann")
        val connectedAt = System.currentTimeMillis()
        val service = Robolectric.buildService(IMService::class.java).create().also { service = it }.get()
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(Intent(app, IMService::class.java),
            ComponentName(app, IMService::class.java), service.onBind(Intent()))
        ThinkIM.init(app)
        ThinkClient.getInstance().addChatListener(listener)
        waitFor("Ann's login") { ThinkClient.getInstance().isLogin }
        // the service's first ping (a second after it connects) reconnects a login still in flight (slow start):
        // let it pass, then Ann is on the server for good
        waitFor("the first ping") { System.currentTimeMillis() > connectedAt + 2500 }
        waitFor("Ann on the server") { ThinkClient.getInstance().isLogin && server.im.isOnline("1") }
        return connectedAt
    }

    /** Bob is a second user on the stand-in's WebSocket, speaking the same frames. */
    private fun loginBob() {
        bob = OkHttpClient().newWebSocket(Request.Builder().url(System.getProperty("standin.host.im.ws")!!).build(),
            object : WebSocketListener() {
                override fun onMessage(webSocket: WebSocket, text: String) { bobFrames += text }
            })
        bob!!.send("""{"type":"userInit","uid":"tc_2","user_name":"Bob"}""")
        waitFor("Bob's login") { bobFrames.any { "init_success" in it } }
    }

    @Before
    fun setUp() {
        IMService.resetReConnectCount()
        // the IM client is the process's: it holds an earlier test's service, which it would bring back to life
        ThinkClient.getInstance().logout()
        ThinkClient.getInstance().binder = null
    }

    @After
    fun tearDown() {
        screen?.close()
        ThinkClient.getInstance().removeChatListener(listener)
        ThinkClient.getInstance().logout()
        bob?.close(1000, null)
        // the service's ping timer would go on reconnecting (and counting in IMService's shared retry count)
        service?.get()?.stopPing()
        ThinkClient.getInstance().binder = null
        // a connection of Ann's that the service no longer holds (the first ping's second login) ends at the IM server
        // too; then the service goes with its network listener
        server.im.drop("1")
        shadowOf(Looper.getMainLooper()).idle()
        service?.destroy()
    }

    @Test
    fun textMessageGoesToThePeerAndTheReplyComesBack() {
        loginAnn()
        loginBob()
        // the chat screen opens the conversation before the first message
        ThinkClient.getInstance().chatManager.getConversationByToId("2")
        ThinkClient.getInstance().chatManager.sendTextMessage("hello Bob", "2")
        waitFor("Bob to get the message") { bobFrames.any { "hello Bob" in it } }
        val frame = ThinkRawMessage.gsonToMap(bobFrames.first { "hello Bob" in it })
        assertEquals("chatMessagePrivate", frame["message_type"])

        bob!!.send("""{"type":"chatMessagePrivate","data":{"content":"hi Ann","to_id":"tc_1","data":"{\"msg_type\":100}"},"key":7}""")
        // the reply is stored in Ann's conversation with Bob before the listeners hear of it
        val conversationId = IMHelper.getConversationId("tc_2")
        waitFor("Ann to get the reply") { IMHelper.getHistoriesFromLocal(conversationId, 0).any { it.content == "hi Ann" } }

    }

    @Test
    fun theConnectionLostWhileThePhoneIsOfflineComesBackWithTheNetwork() {
        val connectedAt = loginAnn()
        val connectivity = shadowOf(app.getSystemService(ConnectivityManager::class.java))
        // the phone loses its network (the service hears of it), and with it the connection to the IM server
        connectivity.setDefaultNetworkActive(false)
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        shadowOf(Looper.getMainLooper()).idle()
        server.im.drop("1")
        waitFor("the connection lost") { !ThinkClient.getInstance().isLogin }
        // no network: the service does not try again
        Thread.sleep(1000)
        assertFalse(server.im.isOnline("1"))

        // the network is back: the service connects again and Ann is on the server, well before its next ping
        // (15 s after the last) would have tried
        connectivity.setDefaultNetworkActive(true)
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        waitFor("Ann back on the server") { ThinkClient.getInstance().isLogin && server.im.isOnline("1") }
        assertTrue(System.currentTimeMillis() < connectedAt + 16_000)
    }

    @Test
    fun theOldConnectionsLateCloseLeavesTheNewOneLoggedIn() {
        loginAnn()
        val imService = service!!.get()
        val socket = IMService::class.java.getDeclaredField("webSocket").apply { isAccessible = true }
        val old = socket.get(imService) as WebSocket
        // the service reconnects: the old connection is closed and a new one opens and logs Ann in
        imService.reConnect()
        waitFor("Ann on the new connection") { socket.get(imService) !== old && ThinkClient.getInstance().isLogin }
        // the old connection's close is heard only now
        imService.webSocketListener.onClosed(old, 1002, "主动关闭-重连")
        assertTrue(ThinkClient.getInstance().isLogin)
    }

    @Test
    fun thePushTokenGoesUpWithTheLoginAndIsClearedOnRequest() {
        server.im.pushTokens.remove("1")
        loginAnn()
        // the push service's token for this device is fetched at login and kept, and goes to the IM server with the login
        val token = FirebaseMessaging.getInstance().token.result
        waitFor("the token kept") { MMKVUtils.getFirebaseToken() == token }
        waitFor("the token on the IM server") { server.im.pushTokens["1"] == token }
        // the app's push topics are subscribed
        assertTrue(FirebaseMessaging.getInstance().topics.containsAll(listOf(MessageCenterHelper.SYSTEM_MESSAGE, "FOR_TEST")))

        ThinkClient.getInstance().chatManager.clearFirebaseToken()
        waitFor("the token cleared on the server") { !server.im.pushTokens.containsKey("1") }
    }

    @Test
    fun aUserRegisteredThroughTheSdkGetsTheImServersUserId() {
        // no screen of the app registers IM users (nothing in the first commit calls the SDK's register): the SDK call
        AppHelper.init(app)
        ThinkIM.init(app)
        var answer: String? = null
        ThinkClient.getInstance().chatManager.register("7", "Dan", object : RegisterCallback {
            override fun onSuccess(userId: String) { answer = userId }
            override fun onFail(msg: String) { answer = "failed: $msg" }
        })
        waitFor("the IM server's answer") { answer != null }
        assertEquals(server.im.registered["tc_7"], answer)
    }

    @Test
    fun theImTestScreenSendsAHelloToATypedUserId() {
        loginAnn()
        loginBob()
        // the IM module's test screen opens on its contacts page; "Send to" asks for a user id
        val main = Robolectric.buildActivity(MainActivity::class.java).also { screen = it }.setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        main.findViewById<View>(R.id.tv_right_text).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val contacts = main.supportFragmentManager.fragments.single { it is ContactFragment }
        val input = contacts.childFragmentManager.findFragmentByTag("input")!!.requireView()
        input.findViewById<EditText>(R.id.tv_input_message).setText("2")
        input.findViewById<View>(R.id.tv_ui_confirm).performClick()

        waitFor("Bob to get the hello") { bobFrames.any { "chatMessagePrivate" in it && "Hello" in it } }
    }
}
