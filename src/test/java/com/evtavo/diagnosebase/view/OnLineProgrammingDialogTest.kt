package com.evtavo.diagnosebase.view

import android.os.Looper
import android.widget.Button
import androidx.activity.ComponentActivity
import com.blankj.utilcode.util.Utils
import com.drake.net.Net
import com.drake.net.NetConfig
import com.evtavo.diagnosebase.listenter.DiagnoseCallback
import com.evtavo.tt.diagnosebases.R
import com.renvenix.diagnosemodule.utils.DiagnoseConstants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.net.LocalBackEnd
import java.io.File
import java.lang.reflect.Proxy
import java.nio.file.Files
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class OnLineProgrammingDialogTest {

    /** Cancel while the engine's file downloads stops the request: the file is not written and nothing is asked again
     *  (the request ran on and saved the file after the dialog closed). */
    @Test
    fun cancelStopsTheDownload() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        Utils.init(activity.application)
        val lib = Files.createTempDirectory("lib").toFile()
        val libPath = DiagnoseConstants.DIAGNOSE_LIB_PATH
        // Points the library path at a fresh temp folder, where a finished download would write
        // prog.bin.
        DiagnoseConstants.DIAGNOSE_LIB_PATH = lib.path
        val asked = CountDownLatch(1)
        val answer = CountDownLatch(1)
        // Runs on the server's thread: it blocks until answer is released, then replies 200 with a
        // "code" header of "0" and body "bin".
        val server = LocalBackEnd().on("/downloadProgrammingFile") { ex -> // the back end answers once the test lets it
            asked.countDown()
            answer.await()
            ex.responseHeaders.add("code", "0")
            200 to "bin"
        }.start()
        val feedback = mutableListOf<String?>()
        // Records the second argument of each SendFeedbackMessage call; other methods get false, 0
        // or null by return type, since a proxy returning null for a primitive return type throws.
        val callback = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(DiagnoseCallback::class.java)) { _, method, args ->
            if (method.name == "SendFeedbackMessage") feedback += args[1] as String?
            when (method.returnType) { java.lang.Boolean.TYPE -> false; Integer.TYPE -> 0; else -> null }
        } as DiagnoseCallback
        try {
            val dialog = OnLineProgrammingDialog(activity, OnLineProgrammingDialog.Dialog_STATE_BEFORE_DOWNLOAD,
                mapOf("softId" to "ECU", "versionNo" to "V1.00", "filePath" to "ECU/prog.bin", "SerialNum" to "989890000001"), false, callback)
            // The download address is a private field, set by reflection to the local server.
            OnLineProgrammingDialog::class.java.getDeclaredField("url").apply { isAccessible = true }
                .set(dialog, "${server.url}/downloadProgrammingFile")
            dialog.show()
            dialog.findViewById<Button>(R.id.button_1).performClick()
            // Makes sure the request is in flight before cancel is pressed.
            assertTrue(asked.await(10, TimeUnit.SECONDS))
            // Cancel is pressed while the server still holds the reply; only then is the reply let
            // go.
            dialog.findViewById<Button>(R.id.button_3).performClick()
            answer.countDown()
            val calls = NetConfig.okHttpClient.dispatcher
            val end = System.currentTimeMillis() + 10_000
            // Waits up to 10 seconds of real time for OkHttp's dispatcher to finish the running
            // call.
            while (calls.runningCallsCount() > 0 && System.currentTimeMillis() < end) Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()

            assertFalse(File(lib, "prog.bin").exists())
            assertEquals(0, calls.runningCallsCount() + calls.queuedCallsCount())
            // Exactly one feedback message, "ff", is expected.
            assertEquals(listOf("ff"), feedback)
        } finally {
            Net.cancelAll()
            server.stop()
            DiagnoseConstants.DIAGNOSE_LIB_PATH = libPath
        }
    }
}
