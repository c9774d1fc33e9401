/*
 * Opens a session in AUTOSEARCH_AIT mode with two scripted systems and a VoiceService built by
 * Robolectric and registered for binding. It then checks the scan list, the spoken lines and the
 * result screen. The service has to be registered before the session opens so that binding reaches
 * it, and the text-to-speech init callback is fired by hand with SUCCESS. listed reads system
 * names from the QuickCheckPrintFragment's list after laying it out. It returns an empty list
 * whenever that scene or list is absent, so the polling loops simply try again. end unbinds the
 * voice, lets the looper run, then destroys the service.
 */
package com.evtavo.diagnosebase

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.speech.tts.TextToSpeech
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evtavo.baisc.constants.AUTOSEARCH_AIT
import com.evtavo.diagnosebase.tts.control.VoiceManager
import com.evtavo.diagnosebase.tts.player.VoiceService
import com.evtavo.diagnosebase.ui.QuickCheckPrintFragment
import com.evtavo.diagnosebase.ui.SpeciaFunctionFragment
import com.evtavo.tt.diagnosebases.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowTextToSpeech
import standin.engine.Sessions
import standin.server.LoggedIn.waitFor
import java.time.Duration
import java.util.Locale

/** The smart check (DiagnoseCreate's AUTOSEARCH_AIT): the systems the engine scans are listed and spoken, and
 *  at the scan's end the engine's result replaces the scan page (its timer stops) and the check's report is saved. */
@RunWith(RobolectricTestRunner::class)
class SmartCheckTest {
    private var controller: ActivityController<SessionHost>? = null
    /**
     * Set only inside the test, so it stays null if the test fails before building it; end
     * therefore uses a safe call.
     */
    private var voice: ServiceController<VoiceService>? = null

    @After
    fun end() {
        Sessions.end(controller)
        VoiceManager.unbindVoiceServer()
        shadowOf(Looper.getMainLooper()).idle() // the last words' end reaches the speaking thread
        // Destroyed last, after unbinding and idling, so the service is not torn down while still
        // bound.
        voice?.destroy()
    }

    private fun listed(): List<String> = (DiagEnterLogic.currentScene as? QuickCheckPrintFragment)?.view
        ?.findViewById<RecyclerView>(R.id.rv)?.let { list ->
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1920)
            (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tv_sys_name).text.toString() }
        } ?: emptyList()

    @Test
    fun scannedSystemsAreListedAndSpoken() {
        // the phone's voice service, and its text-to-speech engine with US English
        val app = RuntimeEnvironment.getApplication()
        voice = Robolectric.buildService(VoiceService::class.java).create()
        // A bind with an intent matching this one gets back the created service's own binder.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(Intent(app, VoiceService::class.java),
            ComponentName(app, VoiceService::class.java), voice!!.get().onBind(Intent()))
        // The shadow engine has to list US English as available before the voice can use it.
        ShadowTextToSpeech.addLanguageAvailability(Locale.US)

        controller = Sessions.open("""{"name":"Demo","systems":[{"name":"Engine"},{"name":"ABS"}]}""", AUTOSEARCH_AIT)
        waitFor("the voice's text-to-speech") { ShadowTextToSpeech.getLastTextToSpeechInstance() != null }
        val tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        // Fired manually: nothing speaks until the listener hears that the engine initialised.
        tts.onInitListener.onInit(TextToSpeech.SUCCESS)

        // the engine scans a system a second
        waitFor("the systems listed") { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); listed().size == 3 }
        // A leading Initializing row comes first, then both scripted systems in scan order.
        assertEquals(listOf("Initializing", "Engine", "ABS"), listed())
        waitFor("the first system spoken") { "Engine test completed" in tts.spokenTextList }
        // Each poll advances the main looper by one second, since the scan only moves forward as
        // that looper runs.
        waitFor("the check's result") { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); DiagEnterLogic.currentScene is SpeciaFunctionFragment }
        // One row per scripted system.
        assertEquals(2, DiagEnterLogic.currentScene!!.view!!.findViewById<RecyclerView>(R.id.rv).adapter!!.itemCount)
        waitFor("the report's saving spoken") { app.getString(R.string.diag_voice_report_uploading) in tts.spokenTextList }
    }
}
