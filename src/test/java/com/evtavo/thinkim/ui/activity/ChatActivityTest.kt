package com.evtavo.thinkim.ui.activity

import android.Manifest
import android.app.Activity
import android.app.Application
import android.app.NotificationManager
import android.content.ClipData
import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.os.Vibrator
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import android.widget.EditText
import android.widget.GridView
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.Utils
import com.evtavo.thinkim.R
import com.evtavo.thinkim.ThinkIM
import com.evtavo.thinkim.core.im.ThinkClient
import com.evtavo.thinkim.core.im.ThinkIMConstants
import com.evtavo.thinkim.core.im.base.AppHelper
import com.evtavo.thinkim.core.im.chat.FILE
import com.evtavo.thinkim.core.im.chat.IMG
import com.evtavo.thinkim.core.im.chat.MessageType
import com.evtavo.thinkim.core.im.utils.ext.dateFormatDay
import com.evtavo.thinkim.core.im.chat.ThinkOptions
import com.evtavo.thinkim.core.im.chat.ThinkRawMessage
import com.evtavo.thinkim.core.im.helper.IMHelper
import com.evtavo.thinkim.core.im.manager.ThinkUserManager
import com.evtavo.thinkim.core.im.service.IMService
import com.evtavo.thinkim.adapter.FileListAdapter
import com.evtavo.thinkim.ui.fragment.ChatFragment
import com.evtavo.thinkim.ui.view.VideoView
import com.liulishuo.filedownloader.FileDownloadMessageStation
import com.liulishuo.filedownloader.FileDownloader
import com.liulishuo.filedownloader.services.FileDownloadService
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.junit.After
import org.junit.Assert.assertArrayEquals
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import standin.server.BackEndStandIn
import standin.server.ImStandIn
import java.io.ByteArrayOutputStream
import java.io.File
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import org.robolectric.shadows.ShadowBitmapFactory
import org.robolectric.shadows.ShadowEnvironment

/** Ann (logged in to IM through the IM service) on the chat screen with Bob, who is on the stand-in's socket. */
@RunWith(RobolectricTestRunner::class)
class ChatActivityTest {
    // this sandbox's server is the IM host (a test class in another Robolectric sandbox points the host settings at its own)
    private val server = BackEndStandIn.shared.useForApp()
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val bobFrames = CopyOnWriteArrayList<String>()
    private var bob: WebSocket? = null
    private var service: ServiceController<IMService>? = null
    private var downloader: ServiceController<FileDownloadService.SharedMainProcessService>? = null
    private val started = mutableListOf<ActivityController<out Activity>>()
    private val earlier = mutableListOf<ImStandIn.Message>()

    private fun waitFor(what: String, check: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!check()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Before
    fun loginAnnAndBob() {
        // Ann is logged in to IM (the service's socket logs the stored user in); Bob is on the stand-in's socket
        IMService.resetReConnectCount()
        // the IM client is the process's: it holds an earlier test's service, which it would bring back to life
        ThinkClient.getInstance().logout()
        ThinkClient.getInstance().binder = null
        // blankj's activity counter is process-wide: count from here as in a fresh process (earlier tests never stop theirs)
        Utils.init(app)
        val tracker = Class.forName("com.blankj.utilcode.util.UtilsActivityLifecycleImpl").getDeclaredField("INSTANCE")
            .apply { isAccessible = true }.get(null)
        tracker.javaClass.getDeclaredField("mForegroundCount").apply { isAccessible = true }.setInt(tracker, 0)
        tracker.javaClass.getDeclaredField("mConfigCount").apply { isAccessible = true }.setInt(tracker, 0)
        // Ann logged in before (the stored IM user), set up before the service's socket opens and logs her in
        AppHelper.init(app)
        ThinkUserManager.setIMLoginUser("1", "Ann")
        val connectedAt = System.currentTimeMillis()
        service = Robolectric.buildService(IMService::class.java).create()
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(Intent(app, IMService::class.java),
            ComponentName(app, IMService::class.java), service!!.get().onBind(Intent()))
        // the downloader's service (in the app's process: assets/filedownloader.properties) that fetches a picture
        // row's or a file's content, started as the system does on the downloader's startService
        downloader = Robolectric.buildService(FileDownloadService.SharedMainProcessService::class.java).create().startCommand(0, 1)
        ThinkIM.init(app)
        // the downloader hands each piece of news to the screens at once: its 10 ms batches keep a batch in flight
        // past the end of a case (the main looper is emptied between cases), after which it never hands on another
        FileDownloader.setGlobalPost2UIInterval(0)
        waitFor("Ann's login") { ThinkClient.getInstance().isLogin }
        // the service's first ping (a second after it connects) reconnects a login still in flight (slow start):
        // let it pass, then Ann is on the server for good
        waitFor("the first ping") { System.currentTimeMillis() > connectedAt + 2500 }
        waitFor("Ann on the server") { ThinkClient.getInstance().isLogin && server.im.isOnline("1") }
        bob = OkHttpClient().newWebSocket(Request.Builder().url(System.getProperty("standin.host.im.ws")!!).build(),
            object : WebSocketListener() {
                override fun onMessage(webSocket: WebSocket, text: String) { bobFrames += text }
            })
        bob!!.send("""{"type":"userInit","uid":"tc_2","user_name":"Bob"}""")
        waitFor("Bob's login") { bobFrames.any { "init_success" in it } }
    }

    @After
    fun tearDown() {
        // the screens a case opened go as on a phone (an open one keeps ImmersionBar's keyboard listener on its window)
        started.asReversed().forEach { it.close() }
        ThinkClient.getInstance().logout()
        bob?.close(1000, null)
        service?.get()?.stopPing()
        ThinkClient.getInstance().binder = null
        // a connection of Ann's that the service no longer holds (the first ping's second login) ends at the IM server
        // too; then the service goes with its network listener
        server.im.drop("1")
        shadowOf(Looper.getMainLooper()).idle()
        service?.destroy()
        synchronized(server.im) { server.im.messages.removeAll(earlier) }
        downloader?.destroy()
        FileDownloader.setGlobalPost2UIInterval(FileDownloadMessageStation.DEFAULT_INTERVAL)
    }

    /** A screen opened with this intent, closed after the case. */
    private fun <T : Activity> open(type: Class<T>, intent: Intent): ActivityController<T> =
        Robolectric.buildActivity(type, intent).also { started += it }.setup()

    /** The messages tab opens the chat with Bob. */
    private fun openChatWithBob(): ChatActivity {
        ChatActivity.start(app, "2")
        return open(ChatActivity::class.java, shadowOf(app).nextStartedActivity).get()
    }

    private fun sendText(activity: Activity, text: String) {
        activity.findViewById<EditText>(R.id.et_sendmessage).setText(text)
        activity.findViewById<View>(R.id.btn_send).performClick()
    }

    /** A list's rows (the message list by default) as laid out on a phone screen. */
    private fun rows(activity: Activity, listId: Int = R.id.message_list): List<View> {
        val list = activity.findViewById<RecyclerView>(listId)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun textRow(activity: Activity, text: String): View? =
        rows(activity).firstOrNull { it.findViewById<TextView>(R.id.tv_chat_content)?.text?.toString() == text }

    private fun listIn(root: View): RecyclerView? = when (root) {
        is RecyclerView -> root
        is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { listIn(root.getChildAt(it)) }
        else -> null
    }

    private fun viewWithText(root: View, text: String): View? = when {
        root is TextView && root.text.toString() == text -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { viewWithText(root.getChildAt(it), text) }
        else -> null
    }

    /** "+" opens the extend menu; taps the item with this label. */
    private fun tapExtendMenuItem(activity: Activity, label: Int) {
        activity.findViewById<View>(R.id.btn_more).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150))
        val extend = activity.findViewById<ViewGroup>(R.id.extend_menu_container)
        extend.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY))
        extend.layout(0, 0, 1080, 600)
        (viewWithText(extend, activity.getString(label))!!.parent as View).performClick()
    }

    @Test
    fun aTextTypedWithAnEmojiOnTheChatScreenReachesThePeerAndShowsInTheList() {
        val activity = openChatWithBob()
        activity.findViewById<EditText>(R.id.et_sendmessage).setText("hello from the chat screen ")
        // the face button opens the emoji panel under the input bar; a tap on an emoji adds it to the text
        activity.findViewById<View>(R.id.fl_face).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150))
        val panel = activity.findViewById<ViewGroup>(R.id.extend_menu_container)
        panel.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY))
        panel.layout(0, 0, 1080, 600)
        val emojis = panel.getChildAt(0) as GridView
        emojis.performItemClick(emojis.getChildAt(0), 0, 0)
        val text = "hello from the chat screen \uD83D\uDE00"
        assertEquals(text, activity.findViewById<EditText>(R.id.et_sendmessage).text.toString())
        activity.findViewById<View>(R.id.btn_send).performClick()

        waitFor("Bob to get the message") { bobFrames.any { text in it } }
        waitFor("the message row") { textRow(activity, text) != null }
    }

    @Test
    fun aPicturePickedFromTheAlbumIsUploadedAndReachesThePeer() {
        val picture = File(app.cacheDir, "holiday.png")
        picture.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val activity = openChatWithBob()

        // "+" opens the extend menu; its album item asks the system picker for an image
        tapExtendMenuItem(activity, R.string.attach_picture)
        val pick = shadowOf(activity).nextStartedActivityForResult
        assertTrue(pick.intent.action == Intent.ACTION_GET_CONTENT)
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))

        // the picture goes up to the file server and Bob gets a message with its address
        waitFor("Bob to get the picture") { bobFrames.any { "img[" in it } }
        val frame = bobFrames.first { "img[" in it }
        val url = Regex("img\\[(.*?)]").find(frame.replace("\\/", "/"))!!.groupValues[1]
        val key = server.files.keys.first { url.endsWith(it) }
        assertArrayEquals(picture.readBytes(), server.files[key])
        waitFor("the picture on its row") { rows(activity).any { it.findViewById<android.widget.ImageView>(R.id.image)?.drawable != null } }
    }

    @Test
    fun aPhotoTakenWithTheCameraIsCompressedAndReachesThePeer() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val activity = openChatWithBob()

        // the extend menu's camera item hands the camera app a file of ours to write the photo to
        tapExtendMenuItem(activity, R.string.attach_take_pic)
        val capture = shadowOf(activity).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.action)
        val output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT, Uri::class.java)!!
        // the camera app writes the file behind the uri (the provider's paths map "root" to /)
        assertEquals(app.packageName, output.authority)
        File(output.path!!.removePrefix("/root")).outputStream().use {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 100, it)
        }
        shadowOf(activity).receiveResult(capture.intent, Activity.RESULT_OK, Intent())

        // the photo is compressed, goes up to the file server, and Bob gets a message with its address
        waitFor("Bob to get the photo") { bobFrames.any { "img[" in it } }
        val url = Regex("img\\[(.*?)]").find(bobFrames.first { "img[" in it }.replace("\\/", "/"))!!.groupValues[1]
        val sent = server.files[server.files.keys.first { url.endsWith(it) }]!!
        assertTrue(BitmapFactory.decodeByteArray(sent, 0, sent.size) != null)
        waitFor("the photo row") { rows(activity).any { it.findViewById<View>(R.id.image) != null } }
    }

    @Test
    fun aVoiceMessageRecordedWhileTheButtonIsHeldReachesThePeer() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO)
        // the phone's storage is there (the recorder refuses to start without it)
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        val activity = openChatWithBob()

        // the voice mode's button records while it is held (the microphone stand-in records silence)
        activity.findViewById<View>(R.id.btn_set_mode_voice).performClick()
        val speak = activity.findViewById<View>(R.id.btn_press_to_speak)
        speak.dispatchTouchEvent(MotionEvent.obtain(0L, 0L, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        Thread.sleep(1500)
        speak.dispatchTouchEvent(MotionEvent.obtain(0L, 1500L, MotionEvent.ACTION_UP, 10f, 10f, 0))

        // the recording goes up to the file server and Bob gets a voice message with its address and length
        waitFor("Bob to get the voice message") { bobFrames.any { "voice(" in it } }
        val frame = bobFrames.first { "voice(" in it }.replace("\\/", "/")
        val url = Regex("voice\\((.*?)\\)").find(frame)!!.groupValues[1]
        val sent = server.files[server.files.keys.first { url.endsWith(it) }]!!
        assertEquals("RIFF", String(sent, 0, 4))
        assertTrue(Regex("\\[length:[1-9]").containsMatchIn(frame))
    }

    @Test
    fun aFilePickedOnThePhoneIsUploadedAndReachesThePeer() {
        val report = File(app.cacheDir, "tyres.txt").apply { writeText("front left 2.1 bar") }
        // as on a phone, a text file decodes as no picture (by default the test decoder makes one of any file)
        ShadowBitmapFactory.setAllowInvalidImageData(false)
        val activity = openChatWithBob()

        // the extend menu's file item asks the system for any document
        tapExtendMenuItem(activity, R.string.attach_file)
        val pick = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        assertEquals("*/*", pick.intent.type)
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(report)))

        // not a picture: it goes up as a file, and Bob gets a file message with its address, name and size
        waitFor("Bob to get the file") { bobFrames.any { "file(" in it } }
        val frame = bobFrames.first { "file(" in it }.replace("\\/", "/")
        val url = Regex("file\\((.*?)\\)").find(frame)!!.groupValues[1]
        assertArrayEquals(report.readBytes(), server.files[server.files.keys.first { url.endsWith(it) }])
        assertTrue("[size:${report.length()}]" in frame)
        waitFor("the file row") { rows(activity).any { it.findViewById<TextView>(R.id.tv_file_name)?.text?.toString() == "tyres.txt" } }
    }

    @Test
    fun aVideoPickedFromTheGalleryGoesUpAsAVideoAndReachesThePeer() {
        val clip = File(app.cacheDir, "parking.mp4").apply { writeBytes(ByteArray(4096) { it.toByte() }) }
        val activity = openChatWithBob()
        // a picture sent first: the chat's viewer then holds it and the video
        val picture = File(app.cacheDir, "holiday.png")
        picture.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        tapExtendMenuItem(activity, R.string.attach_picture)
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        waitFor("Bob to get the picture") { bobFrames.any { "img[" in it } }

        // the extend menu's video item asks the gallery for a video
        tapExtendMenuItem(activity, R.string.attach_video)
        val pick = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        assertEquals("video/*", pick.intent.type)
        // the gallery hands back a content uri typed video/mp4 (a provider's stream cannot be closed under this JDK:
        // its content is handed over as a plain stream)
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("mp4", "video/mp4")
        val uri = FileProvider.getUriForFile(app, app.packageName, clip)
        shadowOf(app.contentResolver).registerInputStream(uri, clip.inputStream())
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(uri))

        // it goes up to the file server and Bob gets a video message with its address and size
        waitFor("Bob to get the video") { bobFrames.any { "mp4(" in it } }
        val frame = bobFrames.first { "mp4(" in it }.replace("\\/", "/")
        val url = Regex("mp4\\((.*?)\\)").find(frame)!!.groupValues[1]
        assertArrayEquals(clip.readBytes(), server.files[server.files.keys.first { url.endsWith(it) }])
        assertTrue("[size:${clip.length()}]" in frame)

        // a tap on its row opens it full screen, in the chat's viewer of pictures and videos (oldest first), at this
        // video, the newest; a tap on it closes the viewer
        lateinit var videoRow: View
        waitFor("the video row") { rows(activity).firstOrNull { it.findViewById<View>(R.id.tv_time) != null }?.also { videoRow = it } != null }
        videoRow.findViewById<View>(R.id.bubble).performClick()
        val viewer = ShadowDialog.getLatestDialog()
        assertTrue(viewer.isShowing)
        val pages = listIn(viewer.window!!.decorView)!!
        pages.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        pages.layout(0, 0, 1080, 1920)
        val shown = (pages.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        assertEquals(pages.adapter!!.itemCount - 1, shown)
        // a long press on it opens the "save to phone" sheet, whose action puts it in the phone's pictures
        pages.findViewHolderForAdapterPosition(shown)!!.itemView.performLongClick()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = ShadowDialog.getLatestDialog()
        viewWithText(sheet.window!!.decorView, activity.getString(R.string.im_save_to_local))!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(sheet.isShowing)
        val saved = shadowOf(app.contentResolver).insertStatements.last()
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, saved.uri)
        assertTrue(saved.contentValues.getAsString(MediaStore.Images.Media.DISPLAY_NAME).endsWith(".mp4")) // the video, not the picture
        pages.findViewHolderForAdapterPosition(shown)!!.itemView.performClick()
        assertFalse(viewer.isShowing)
    }

    @Test
    fun aVideoBobSentOpensFullScreenFromItsBubbleAndPlays() {
        val url = server.saveFile("garage.mp4", ByteArray(4096) { it.toByte() })
        // the phone's player and retriever know the clip: 20 s, 1280x720
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), ShadowMediaPlayer.MediaInfo(20_000, 0))
        ShadowMediaMetadataRetriever.addMetadata(url, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "1280")
        ShadowMediaMetadataRetriever.addMetadata(url, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "720")
        val activity = openChatWithBob()
        bob!!.send("""{"type":"chatMessagePrivate","data":{"content":"mp4($url)[garage.mp4][size:4096]","to_id":"tc_1","data":"{\"msg_type\":104}"},"key":11}""")

        // a tap on the video bubble opens the full-screen player at the video, which plays: its time moves
        lateinit var videoRow: View
        waitFor("the video row") { rows(activity).firstOrNull { it.findViewById<View>(R.id.tv_time) != null }?.also { videoRow = it } != null }
        videoRow.findViewById<View>(R.id.bubble).performClick()
        val player = open(FullVideoActivity::class.java, shadowOf(app).nextStartedActivity).get()
        assertEquals(url, player.intent.getStringExtra("videoUrl"))
        val video = player.findViewById<VideoView>(R.id.video_view)
        assertTrue(video.isPlaying())
        assertEquals("00:20", player.findViewById<TextView>(R.id.tv_total).text.toString())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        waitFor("the time to move") { player.findViewById<TextView>(R.id.tv_cur).text.toString() == "00:02" }
    }

    @Test
    fun aMessageCaughtByALostConnectionFailsAndGoesOutOnceTheNetworkIsBack() {
        val activity = openChatWithBob()
        // the phone's network stalls: Ann's message never reaches the server, then the network goes (the service hears
        // of it) and the connection with it
        server.im.stall("1")
        sendText(activity, "on my way")
        val connectivity = shadowOf(app.getSystemService(ConnectivityManager::class.java))
        connectivity.setDefaultNetworkActive(false)
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        shadowOf(Looper.getMainLooper()).idle()
        server.im.drop("1")

        // the message is marked failed on its row
        fun failedMark() = textRow(activity, "on my way")?.findViewById<View>(R.id.iv_error)?.visibility
        waitFor("the failed mark") { failedMark() == View.VISIBLE }
        assertFalse(bobFrames.any { "on my way" in it })

        // the network is back: the service connects, Ann is logged in again and what failed goes out
        connectivity.setDefaultNetworkActive(true)
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        waitFor("Bob to get the message") { bobFrames.any { "on my way" in it } }
        waitFor("the failed mark gone") { failedMark().let { it != null && it != View.VISIBLE } }
    }

    @Test
    fun bobsReplyAppearsOnTheOpenChatWithANotificationTone() {
        val activity = openChatWithBob()
        bob!!.send("""{"type":"chatMessagePrivate","data":{"content":"hi Ann","to_id":"tc_1","data":"{\"msg_type\":100}"},"key":7}""")

        waitFor("Bob's reply on the screen") { textRow(activity, "hi Ann") != null }
        // the app is in front: no status-bar notification, the phone vibrates (and plays the tone); the socket's
        // thread vibrates after it has handed the message to the screen
        val vibrator = shadowOf(app.getSystemService(Vibrator::class.java))
        waitFor("the vibration") { vibrator.pattern != null }
        assertArrayEquals(longArrayOf(0L, 180L, 80L, 120L), vibrator.pattern)
        assertTrue(shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.isEmpty())
    }

    @Test
    fun bobsMessageWhileTheAppIsInTheBackgroundIsNotifiedAndTheTapOpensTheChat() {
        // Ann looks at the chat, then leaves the app (home button): no activity of the app is started any more
        ChatActivity.start(app, "2")
        open(ChatActivity::class.java, shadowOf(app).nextStartedActivity).pause().stop()
        assertFalse(AppUtils.isAppForeground())
        bob!!.send("""{"type":"chatMessagePrivate","data":{"content":"still at the garage?","to_id":"tc_1","data":"{\"msg_type\":100}"},"key":9}""")

        // a status-bar notification, whose tap opens the chat with Bob
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        waitFor("the notification") { notifications.allNotifications.isNotEmpty() }
        val tap = shadowOf(notifications.allNotifications.single().contentIntent).savedIntent
        assertEquals(ChatActivity::class.java.name, tap.component!!.className)
        assertTrue(tap.getBooleanExtra("isNotify", false))
        val chat = open(ChatActivity::class.java, tap).get()
        waitFor("Bob's message on the chat") { textRow(chat, "still at the garage?") != null }
        assertTrue(AppUtils.isAppForeground())
    }

    @Test
    fun aSentMessageIsRecalledFromItsLongPressMenu() {
        val activity = openChatWithBob()
        sendText(activity, "sent by mistake")
        waitFor("Bob to get the message") { bobFrames.any { "sent by mistake" in it } }
        waitFor("the message row, sent") { textRow(activity, "sent by mistake")?.findViewById<View>(R.id.progress_bar)?.visibility != View.VISIBLE }

        textRow(activity, "sent by mistake")!!.findViewById<View>(R.id.bubble).performLongClick()
        shadowOf(Looper.getMainLooper()).idle()
        viewWithText(activity.window.decorView, activity.getString(R.string.im_recall))!!.performClick()

        waitFor("Bob to hear of the recall") { bobFrames.any { "revocationPrivate" in it } }
        waitFor("the recall tip in place of the message") {
            textRow(activity, "sent by mistake") == null && rows(activity).any {
                it.findViewById<TextView>(R.id.tv_service)?.text?.toString() == ThinkOptions.StringConfig.senderRecallTip
            }
        }
    }

    @Test
    fun aMessageFoundInTheHistoryOpensTheSearchScreenAtIt() {
        val chat = openChatWithBob()
        sendText(chat, "the tyre pressure is low")
        sendText(chat, "see you at the garage")
        waitFor("both messages sent") { bobFrames.any { "see you at the garage" in it } }

        // the history is searched for a word; the hit opens the search screen at that message
        val hits = ThinkClient.getInstance().chatManager.let { manager ->
            var found = emptyList<ThinkRawMessage>()
            waitFor("the stored message with its log id") {
                found = manager.getMessagesByContent("2", "tyre", 0).filter { it.id > 0 }
                found.isNotEmpty()
            }
            found
        }
        assertEquals(listOf("the tyre pressure is low"), hits.map { it.content })
        val search = open(ChatSearchActivity::class.java, Intent(app, ChatSearchActivity::class.java)
            .putExtra("conversation_id", hits[0].conversationId).putExtra("logId", hits[0].id)).get()

        waitFor("the found message on the search screen") { textRow(search, "the tyre pressure is low") != null }
    }

    @Test
    fun aChatNotOnThisPhoneYetShowsItsHistoryFromTheServer() {
        // Carol and Ann wrote to each other on other phones: the IM server keeps their chat log
        val now = System.currentTimeMillis() / 1000
        earlier += ImStandIn.Message(9_000_001, "tc_3", "tc_1", "is the car ready?", "{\"msg_type\":100}", now - 120)
        earlier += ImStandIn.Message(9_000_002, "tc_1", "tc_3", "yes, new tyres fitted", "{\"msg_type\":100}", now - 60)
        synchronized(server.im) { server.im.messages.addAll(earlier) }

        // Ann opens the chat with Carol on this phone: nothing is stored here, so the screen asks the server
        ChatActivity.start(app, "3")
        val chat = open(ChatActivity::class.java, shadowOf(app).nextStartedActivity).get()
        fun texts() = rows(chat).mapNotNull { it.findViewById<TextView>(R.id.tv_chat_content)?.text?.toString() }
        waitFor("the history on the screen") { texts().containsAll(listOf("is the car ready?", "yes, new tyres fitted")) }
    }

    @Test
    fun theChatsPicturesAndFilesAreListedByDayAndOpenFromTheirScreens() {
        val png = ByteArrayOutputStream().also { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
        val pictureUrl = server.saveFile("wheels.png", png)
        val reportName = "report-${System.nanoTime()}.txt"
        val report = "front left 2.1 bar".toByteArray()
        val reportUrl = server.saveFile(reportName, report)
        bob!!.send("""{"type":"chatMessagePrivate","data":{"content":"img[$pictureUrl]","to_id":"tc_1","data":"{\"msg_type\":101}"},"key":10}""")
        bob!!.send("""{"type":"chatMessagePrivate","data":{"content":"file($reportUrl)[$reportName][size:${report.size}]","to_id":"tc_1","data":"{\"msg_type\":102}"},"key":11}""")
        val manager = ThinkClient.getInstance().chatManager
        waitFor("the picture and the file kept") {
            manager.getMessagesByMessageType("2", IMG, 0).isNotEmpty() && manager.getMessagesByMessageType("2", FILE, 0).isNotEmpty()
        }
        // each screen groups by the day of the message (the IM server's time)
        fun day(type: MessageType, url: String) =
            dateFormatDay.format(manager.getMessagesByMessageType("2", type, 0).first { it.fileBody?.fileUrl == url }.timestamp)

        // the gallery: the day's title, then the picture; a tap opens it full screen
        val gallery = open(MediaWatchActivity::class.java, Intent(app, MediaWatchActivity::class.java).putExtra("toId", "2")).get()
        val media = rows(gallery, R.id.rv_media)
        assertEquals(day(IMG, pictureUrl), (media[0] as TextView).text.toString())
        media.first { it.id == R.id.iv_media }.performClick()
        val viewer = ShadowDialog.getLatestDialog()
        assertTrue(viewer.isShowing)
        assertTrue(listIn(viewer.window!!.decorView)!!.adapter!!.itemCount >= 1)

        // the file list: the day's title, then the file with its name and size; a tap opens the file screen
        val files = open(FileListActivity::class.java, Intent(app, FileListActivity::class.java).putExtra("toId", "2")).get()
        val fileRows = rows(files, R.id.rv_file)
        assertEquals(day(FILE, reportUrl), (fileRows[0] as TextView).text.toString())
        val fileRow = fileRows.first { it.findViewById<TextView>(R.id.tv_file_title)?.text?.toString() == reportName }
        assertEquals("${report.size}B", fileRow.findViewById<TextView>(R.id.tv_file_size).text.toString())
        fileRow.performClick()
        val file = open(FileActivity::class.java, shadowOf(files).nextStartedActivity).get()
        assertEquals(reportName, file.findViewById<TextView>(R.id.tv_name).text.toString())

        // not on the phone yet: the file screen offers to download it; the download fetches it from the file server
        val button = file.findViewById<TextView>(R.id.tv_btn)
        assertEquals(file.getString(R.string.im_download_file), button.text.toString())
        // the phone's storage has room (FileDownloader checks the free space once the server gives the length)
        org.robolectric.shadows.ShadowStatFs.registerStats(ThinkIMConstants.FILE_PATH, 1_000_000, 500_000, 500_000)
        button.performClick()
        waitFor("the download") {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            button.text.toString() == file.getString(R.string.im_open_with_other_app)
        }
        val downloaded = File(ThinkIMConstants.FILE_PATH, reportName)
        assertArrayEquals(report, downloaded.readBytes())

        // the title's right button opens the "save to phone" sheet, whose action puts it in the phone's downloads
        (file.findViewById<View>(R.id.tv_right_img).parent as View).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        viewWithText(ShadowDialog.getLatestDialog().window!!.decorView, file.getString(R.string.im_save_to_local))!!.performClick()
        val saved = shadowOf(app.contentResolver).insertStatements.last()
        assertEquals(MediaStore.Downloads.EXTERNAL_CONTENT_URI to reportName, saved.uri to saved.contentValues.getAsString(MediaStore.Downloads.DISPLAY_NAME))

        // then it opens with another app, which is handed the file through the app's file provider
        button.performClick()
        val view = shadowOf(file).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, view.action)
        app.contentResolver.query(view.data!!, null, null, null, null)!!.use {
            it.moveToFirst()
            assertEquals(reportName, it.getString(it.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME)))
            assertEquals(report.size.toLong(), it.getLong(it.getColumnIndexOrThrow(OpenableColumns.SIZE)))
        }
    }

    @Test
    fun openingTheChatClearsItsUnreadCount() {
        // Bob writes while Ann is not on the chat screen: the messages tab counts it unread
        bob!!.send("""{"type":"chatMessagePrivate","data":{"content":"are you there?","to_id":"tc_1","data":"{\"msg_type\":100}"},"key":8}""")
        val conversationId = IMHelper.getConversationId("2")
        fun unread() = ThinkClient.getInstance().chatManager.getAllConversations(false)
            .firstOrNull { it.conversationId == conversationId }?.unreadCount ?: 0
        waitFor("the unread count") { unread() > 0 }

        val activity = openChatWithBob()
        waitFor("Bob's message on the screen") { textRow(activity, "are you there?") != null }
        assertEquals(0, unread())
        // and Bob is told Ann has read it
        waitFor("Bob's read receipt") { bobFrames.any { "readMessagePrivate" in it } }
    }

    @Test
    fun theChatScreenTurnedWithThePhoneHoldsOneChat() {
        ChatActivity.start(app, "2")
        val controller = open(ChatActivity::class.java, shadowOf(app).nextStartedActivity)
        // the phone is turned: the screen is made again, with the chat it held
        controller.recreate()
        val activity = controller.get()
        assertEquals(1, activity.supportFragmentManager.fragments.count { it is ChatFragment })
        assertTrue(activity.chatFragment === activity.supportFragmentManager.findFragmentById(R.id.fl_container))
    }

    @Test
    fun theFileListShowsEachFileOnceAfterItsNextPageIsLoaded() {
        // Bob sends more files than one page of the list holds
        val url = server.saveFile("pressures.txt", "front left 2.1 bar".toByteArray())
        val names = (1..25).map { "pressures-$it-${System.nanoTime()}.txt" }
        names.forEachIndexed { i, name ->
            bob!!.send("""{"type":"chatMessagePrivate","data":{"content":"file($url)[$name][size:18]","to_id":"tc_1","data":"{\"msg_type\":102}"},"key":${100 + i}}""")
        }
        val manager = ThinkClient.getInstance().chatManager
        waitFor("the files kept") {
            (0..1).flatMap { manager.getMessagesByMessageType("2", FILE, it) }.mapNotNull { it.fileBody?.fileName }.containsAll(names)
        }

        // the list shows a page; scrolling to its end loads the next
        val files = open(FileListActivity::class.java, Intent(app, FileListActivity::class.java).putExtra("toId", "2")).get()
        files.onLoadMore(files.findViewById<SmartRefreshLayout>(R.id.srl_layout))
        val shown = (files.findViewById<RecyclerView>(R.id.rv_file).adapter as FileListAdapter).data
        val shownNames = shown.mapNotNull { it.message?.fileBody?.fileName }
        assertTrue(shownNames.containsAll(names))
        assertEquals(shownNames.distinct(), shownNames)
        val dayTitles = shown.filter { it.message == null }.map { it.time }
        assertEquals(dayTitles.distinct(), dayTitles)
    }

    @Test
    fun twoFilesPickedTogetherOnThePhoneBothReachThePeer() {
        val front = File(app.cacheDir, "front.txt").apply { writeText("front left 2.1 bar") }
        val rear = File(app.cacheDir, "rear.txt").apply { writeText("rear right 2.3 bar") }
        ShadowBitmapFactory.setAllowInvalidImageData(false)
        val activity = openChatWithBob()

        // the file item lets several documents be picked: the picker hands them back as clip data, with no single uri
        tapExtendMenuItem(activity, R.string.attach_file)
        val pick = shadowOf(activity).nextStartedActivityForResult
        assertTrue(pick.intent.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false))
        val picked = ClipData.newRawUri(null, Uri.fromFile(front)).apply { addItem(ClipData.Item(Uri.fromFile(rear))) }
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().apply { clipData = picked })

        // each goes up as a file, and Bob gets a file message for each
        waitFor("Bob to get both files") { listOf("front.txt", "rear.txt").all { name -> bobFrames.any { "file(" in it && "[$name]" in it } } }
    }

    @Test
    fun aVideoPausedAndPlayedAgainGoesOnFromWhereItWasPaused() {
        val url = server.saveFile("brakes.mp4", ByteArray(4096) { it.toByte() })
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), ShadowMediaPlayer.MediaInfo(20_000, 0))
        ShadowMediaMetadataRetriever.addMetadata(url, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "1280")
        ShadowMediaMetadataRetriever.addMetadata(url, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "720")
        val player = open(FullVideoActivity::class.java, Intent(app, FullVideoActivity::class.java)
            .putExtra("videoUrl", url).putExtra("localPath", "")).get()
        val video = player.findViewById<VideoView>(R.id.video_view)
        fun time() = player.findViewById<TextView>(R.id.tv_cur).text.toString()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        waitFor("the time at 4 s") { time() == "00:04" }

        // a tap pauses it, the next plays it again from there: its time moves on
        video.performClick()
        assertFalse(video.isPlaying())
        Thread.sleep(500)
        shadowOf(Looper.getMainLooper()).idle()
        val paused = time()
        video.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        waitFor("the time to move on") { time() != paused }
        assertTrue(time() > paused)
    }
}
