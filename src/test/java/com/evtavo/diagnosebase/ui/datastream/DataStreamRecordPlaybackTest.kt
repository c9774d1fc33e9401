/*
 * Drives the data stream screens through a Robolectric session's UI. The first test plays a
 * prebuilt list of frames and steps it. The second records live samples from the menu into a file,
 * then plays that file back through the chooser. The third shows that a low free-space report
 * keeps Record from starting. Each test opens a session from a JSON description and keeps its
 * controller in session for the @After hook. Taps post their work, so every test advances the
 * paused main looper by hand with idle or idleFor before it reads the screen.
 */
package com.evtavo.diagnosebase.ui.datastream

import android.os.Bundle
import android.os.Environment
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belrelix.welderen.basic.dialog.BottomMenuDialog
import com.evtavo.DiagMainScene
import com.evtavo.diagnosebase.DiagEnterLogic
import com.evtavo.diagnosebase.SessionHost
import com.evtavo.diagnosebase.ui.MenuListFragment
import com.evtavo.diagnosebase.ui.container.ContainerScene
import com.evtavo.diagnosebase.ui.datastream.playback.DataStreamPlaybackFragment
import com.evtavo.diagnosebase.utils.getImagesPath
import com.evtavo.diagnosebase.utils.record.DataStreamRecordManager
import com.evtavo.diagnosebase.view.dialog.DataStreamRecordPopup
import com.evtavo.tt.diagnosebases.R
import com.renvenix.diagnosemodule.bean.BasicDataStreamBean
import com.renvenix.diagnosemodule.bean.BasicSelectMenuBean
import com.renvenix.diagnosemodule.service.DiagnoseService
import com.xiaojinzi.component.impl.Router
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowStatFs
import standin.engine.Sessions
import java.io.File
import java.time.Duration

/**
 * Recording from the session: the live data's "more" menu records the stream; its stop asks for a name and saves the
 * recording; that recording, opened in the playback chooser (the page a saved record's link opens), plays back the
 * values recorded.
 */
@RunWith(RobolectricTestRunner::class)
class DataStreamRecordPlaybackTest {

    private var session: ActivityController<SessionHost>? = null
    private lateinit var host: SessionHost

    /**
     * Runs only the main-looper tasks due now without moving the clock, so delayed posts such as
     * playback's one-second tick need idleFor instead.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @After
    fun endSession() = Sessions.end(session)

    /**
     * Lists the view first and then each child's subtree in order; a view that is not a ViewGroup
     * contributes only itself.
     */
    private fun all(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())

    /**
     * A RecyclerView binds no rows until it is measured and laid out, so this forces an exact
     * 1080x1920 pass and returns only the rows attached by it; rows that do not fit are absent.
     */
    private fun laidOut(list: RecyclerView): List<View> {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /**
     * Each round moves virtual time 5 ms and then sleeps 20 ms of real time so other threads can
     * post. After 10 s it returns the last value even when done never held, so the caller's
     * assertion shows what was there.
     */
    private fun <T> waitFor(what: () -> T, done: (T) -> Boolean): T {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5))
            val value = what()
            if (done(value)) return value
            Thread.sleep(20)
        }
        return what()
    }

    /** Playback paused on a frame, then Next: the frame after the one on screen is shown, none skipped. */
    @Test
    fun nextAfterAPauseShowsTheFollowingFrame() {
        // One system, Engine, with a single RPM stream whose range is 700 to 900.
        session = Sessions.open("""{"name":"Demo","systems":[{"name":"Engine",
              "streams":[{"name":"RPM","unit":"rpm","min":700,"max":900}]}]}""")
        host = session!!.get()
        // Five frames of one RPM item each: frame i holds 700 + 20 * i, so frames 0 to 4 read 700,
        // 720, 740, 760 and 780.
        val frames = ArrayList((0 until 5).map { i ->
            arrayListOf(BasicDataStreamBean().apply { setTitle("RPM"); setValue("${700 + 20 * i}"); setUnit("rpm") })
        })
        // The container scene takes the page to show by key and hands that page the nested bundle;
        // the empty selection list comes with the five frames.
        val container = Router.withScene("d.container").navigate()!!.apply {
            arguments = Bundle().apply {
                putString("page", "d.data_stream_playback")
                putBundle("arguments", Bundle().apply {
                    putSerializable("dataStreamSelectList", ArrayList<BasicSelectMenuBean>())
                    putSerializable("allDataStreamList", frames)
                })
            }
        }
        host.navigationScene!!.push(container)
        idle()
        // single() fails unless the container holds exactly one scene, which must be the playback
        // fragment.
        val playback = (host.navigationScene!!.currentScene as ContainerScene).sceneList.single() as DataStreamPlaybackFragment
        fun shown() = laidOut(playback.requireView().findViewById(R.id.rv_data_stream))
            .map { it.findViewById<TextView>(R.id.tv_value).text.toString() }
        val play = playback.requireView().findViewById<View>(R.id.iv_play)
        play.performClick() // frame 0 now, frame 1 a second later
        idle()
        // One second of virtual time lets the tick advance to frame 1, which shows 700 + 20 = 720.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
        assertEquals(listOf("720rpm"), shown())
        play.performClick() // pause on frame 1
        // Paused on frame 1, Next must show frame 2 (740); 760 would mean a frame was skipped.
        playback.requireView().findViewById<View>(R.id.iv_next).performClick()
        idle()
        assertEquals(listOf("740rpm"), shown())
    }

    @Test
    fun liveDataRecordedFromTheMenuIsPlayedBack() {
        // the phone's storage is there and has room (the screen checks before it records)
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        // Registers 1000 blocks with 500 free and 500 available: at 4 KB a block that is about 2
        // MB, well over what a recording needs.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1000, 500, 500)
        session = Sessions.open("""{"name":"Demo","systems":[{"name":"Engine",
              "streams":[{"name":"RPM","unit":"rpm","min":700,"max":900}]}]}""")
        host = session!!.get()
        // first() throws if no laid-out row carries the title, so a menu longer than the forced
        // layout area would hide rows past it.
        fun choose(title: String) {
            val menu = (DiagEnterLogic.currentScene as MenuListFragment).requireView().findViewById<RecyclerView>(R.id.recycler_view)
            laidOut(menu).first { it.findViewById<TextView>(R.id.title).text.toString() == title }.performClick()
            idle()
        }
        choose("Engine")
        choose("Read Data Stream")
        val screen = DiagEnterLogic.currentScene as DataStreamShowFragment
        // Deleted up front so that a file left by an earlier run cannot satisfy the later length
        // check.
        val saved = File(getImagesPath() + "rpm_run.tc")
        saved.delete()

        // the bar's "more" (the close button's neighbour) lists Record
        val more = (host.navigationScene!!.currentScene as DiagMainScene).requireView().findViewById<ViewGroup>(R.id.ll_right_option).getChildAt(1)
        assertEquals(View.VISIBLE, more.visibility)
        more.performClick()
        idle()
        // The bottom dialog's lists bind no rows until laid out; measure(0, 0) passes UNSPECIFIED
        // specs, so each list sizes to its content.
        all(host.window.decorView).filterIsInstance<BottomMenuDialog>().single().let(::all).filterIsInstance<RecyclerView>()
            .forEach { it.measure(0, 0); it.layout(0, 0, 1080, 1920) }
        val record = all(host.window.decorView).filterIsInstance<TextView>().first { it.text.toString() == host.getString(R.string.diag_btn_record) }
        // The label's own TextView may carry no listener, so this climbs its parents to the first
        // one that has a click listener and taps that.
        generateSequence(record as View) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        idle()

        // the recorder arms on a thread of its own (the next sample writes the items' names first): wait for it, then
        // let samples come
        val popup = screen.dataStreamRecordPopup!!
        // Reflection reads the private fields manager and isRecordUnit, so renaming either one
        // fails here with NoSuchFieldException.
        val manager = DataStreamRecordPopup::class.java.getDeclaredField("manager").apply { isAccessible = true }.get(popup)
        val armed = DataStreamRecordManager::class.java.getDeclaredField("isRecordUnit").apply { isAccessible = true }
        val end = System.currentTimeMillis() + 10_000
        // Polls for up to 10 s and then carries on even if the flag never went up; the saved-file
        // assertion reports that case.
        while (!armed.getBoolean(manager) && System.currentTimeMillis() < end) Thread.sleep(20)
        // (the screen takes a sample in on an IO thread: each is let in before the next comes, as a second apart on a phone)
        repeat(3) {
            val before = screen.uiData
            // One sample period of virtual time fires the screen's sampling timer. The wait
            // compares uiData by reference, so it ends once a new object has been published for
            // this sample.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(DiagnoseService.SAMPLE_PERIOD_MS))
            waitFor<Any>({ screen.uiData }) { it !== before }
        }

        // The newest dialog at this point is the recording popup, whose option button stops the
        // recording.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.iv_record_option).performClick() // stop
        idle()
        // After the stop, the newest dialog is the name prompt, and it is kept so its isShowing
        // can be checked after a refused name.
        val ask = ShadowDialog.getLatestDialog()
        // a name a file cannot have is refused: the dialog stays for another try and nothing is saved
        ask.findViewById<EditText>(R.id.et_input).setText("rpm/run")
        ask.findViewById<View>(R.id.button_1).performClick()
        idle()
        assertTrue(ask.isShowing)
        // File.list() gives null when the folder is missing, and orEmpty turns that into the empty
        // list expected.
        assertEquals(listOf<String>(), File(getImagesPath()).list()?.filter { it.startsWith("rpm") }.orEmpty())
        ask.findViewById<EditText>(R.id.et_input).setText("rpm_run")
        ask.findViewById<View>(R.id.button_1).performClick()
        idle()
        // The path is the failure message; length() is 0 for a missing file, so this also proves
        // the file exists.
        assertTrue(saved.path, saved.length() > 0)

        // the recording opened in the playback chooser: its item ticked and OK plays it back frame by frame
        val chooser = Router.withScene("d.container").navigate()!!.apply {
            arguments = Bundle().apply {
                // The chooser page is given only the recording's path, under report_path.
                putString("page", "d.data_stream_playback_choose")
                putBundle("arguments", Bundle().apply { putString("report_path", saved.path) })
            }
        }
        host.navigationScene!!.push(chooser)
        idle()
        val items = chooser.requireView().findViewById<RecyclerView>(R.id.rv_data_stream)
        // The recording's items may be bound after the push, so this polls until exactly one row
        // is laid out.
        val rows = waitFor({ laidOut(items) }) { it.size == 1 }
        assertEquals("RPM", rows.single().findViewById<TextView>(R.id.tv_system_name).text.toString())
        rows.single().performClick()
        idle()
        // single() requires exactly one view with the OK text in the chooser.
        all(chooser.requireView()).filterIsInstance<TextView>().single { it.text.toString() == host.getString(R.string.diag_sure) }.performClick()
        idle()

        // OK leaves a container on top whose only scene is the playback fragment.
        val playback = (host.navigationScene!!.currentScene as ContainerScene).sceneList.single() as DataStreamPlaybackFragment
        fun shown() = laidOut(playback.requireView().findViewById(R.id.rv_data_stream))
            .map { it.findViewById<TextView>(R.id.title).text.toString() + "=" + it.findViewById<TextView>(R.id.tv_value).text }
        val first = shown().single()
        // The first frame's value depends on when recording started, so only its form is checked.
        assertTrue(first, first.matches(Regex("RPM=\\d+rpm")))
        playback.requireView().findViewById<View>(R.id.iv_next).performClick()
        idle()
        // the engine's RPM rises by 20 a sample: the next frame is the next sample recorded
        assertEquals("RPM=${first.removePrefix("RPM=").removeSuffix("rpm").toInt() + 20}rpm", shown().single())
        saved.delete()
    }

    /** A nearly full card (5 blocks of 4 KB free, under the 30 KB a recording needs): Record starts no recording. */
    @Test
    fun recordIsRefusedOnANearlyFullCard() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        // 5 free blocks of 4 KB is 20 KB, under the 30 KB a recording needs, while the card still
        // reports itself mounted.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1000, 5, 5)
        session = Sessions.open("""{"name":"Demo","systems":[{"name":"Engine",
              "streams":[{"name":"RPM","unit":"rpm","min":700,"max":900}]}]}""")
        host = session!!.get()
        // Taps Engine and then Read Data Stream in turn, the same way choose does in the recording
        // test.
        for (title in listOf("Engine", "Read Data Stream")) {
            val menu = (DiagEnterLogic.currentScene as MenuListFragment).requireView().findViewById<RecyclerView>(R.id.recycler_view)
            laidOut(menu).first { it.findViewById<TextView>(R.id.title).text.toString() == title }.performClick()
            idle()
        }
        val screen = DiagEnterLogic.currentScene as DataStreamShowFragment
        (host.navigationScene!!.currentScene as DiagMainScene).requireView().findViewById<ViewGroup>(R.id.ll_right_option).getChildAt(1).performClick()
        idle()
        all(host.window.decorView).filterIsInstance<BottomMenuDialog>().single().let(::all).filterIsInstance<RecyclerView>()
            .forEach { it.measure(0, 0); it.layout(0, 0, 1080, 1920) }
        val record = all(host.window.decorView).filterIsInstance<TextView>().first { it.text.toString() == host.getString(R.string.diag_btn_record) }
        generateSequence(record as View) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        idle()
        // No popup was created, which means the recording never started.
        assertEquals(null, screen.dataStreamRecordPopup)
    }
}
