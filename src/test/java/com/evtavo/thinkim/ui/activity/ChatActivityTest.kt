package com.evtavo.thinkim.ui.activity

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.evtavo.thinkim.R
import com.evtavo.thinkim.ThinkIM
import com.evtavo.thinkim.core.im.ThinkClient
import com.evtavo.thinkim.core.im.base.AppHelper
import com.evtavo.thinkim.core.im.manager.ThinkUserManager
import com.evtavo.thinkim.core.im.service.IMService
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.server.BackEndStandIn
import java.util.concurrent.CopyOnWriteArrayList

@RunWith(RobolectricTestRunner::class)
class ChatActivityTest {
    private val server = BackEndStandIn.shared
    private val bobFrames = CopyOnWriteArrayList<String>()
    private var bob: WebSocket? = null
    private var service: IMService? = null

    private fun waitFor(what: String, check: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!check()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @After
    fun tearDown() {
        ThinkClient.getInstance().logout()
        bob?.close(1000, null)
        service?.stopPing()
    }

    @Test
    fun aTextTypedOnTheChatScreenReachesThePeerAndShowsInTheList() {
        // Ann is logged in to IM (the service's socket logs the stored user in); Bob is on the stand-in's socket
        IMService.resetReConnectCount()
        val app = ApplicationProvider.getApplicationContext<Application>()
        service = Robolectric.buildService(IMService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(Intent(app, IMService::class.java),
            ComponentName(app, IMService::class.java), service!!.onBind(Intent()))
        AppHelper.init(app)
        ThinkUserManager.setIMLoginUser("1", "Ann")
        ThinkIM.init(app)
        waitFor("Ann's login") { ThinkClient.getInstance().isLogin }
        bob = OkHttpClient().newWebSocket(Request.Builder().url(System.getProperty("standin.host.im.ws")!!).build(),
            object : WebSocketListener() {
                override fun onMessage(webSocket: WebSocket, text: String) { bobFrames += text }
            })
        bob!!.send("""{"type":"userInit","uid":"tc_2","user_name":"Bob"}""")
        waitFor("Bob's login") { bobFrames.any { "init_success" in it } }

        // the messages tab opens the chat with Bob
        ChatActivity.start(app, "2")
        val activity = Robolectric.buildActivity(ChatActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        activity.findViewById<EditText>(R.id.et_sendmessage).setText("hello from the chat screen")
        activity.findViewById<View>(R.id.btn_send).performClick()

        waitFor("Bob to get the message") { bobFrames.any { "hello from the chat screen" in it } }
        val list = activity.findViewById<RecyclerView>(R.id.message_list)
        waitFor("the message row") {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1920)
            (0 until list.childCount).any {
                list.getChildAt(it).findViewById<TextView>(R.id.tv_chat_content)?.text?.toString() == "hello from the chat screen"
            }
        }
    }
}
