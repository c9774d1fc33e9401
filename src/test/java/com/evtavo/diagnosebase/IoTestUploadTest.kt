package com.evtavo.diagnosebase

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SPUtils
import com.evtavo.diagnosebase.ui.MenuListFragment
import com.evtavo.tt.diagnosebases.R
import com.renvenix.diagnosemodule.wiget.DiagnoseAlertDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import standin.engine.Sessions
import standin.server.BackEndStandIn
import standin.server.LoggedIn.waitFor
import java.time.Duration

/** The factory IO test: the engine's verdict at its end is shown, and uploaded for the device once confirmed. */
@RunWith(RobolectricTestRunner::class)
class IoTestUploadTest {
    private var controller: ActivityController<SessionHost>? = null

    @After
    fun end() {
        Sessions.end(controller)
        BackEndStandIn.shared.mine.ioTests.clear()
    }

    /**
     * Yields true only once a row with this exact title was found and clicked, so waitFor keeps
     * retrying while the menu scene or its rows are not there yet.
     */
    private fun choose(title: String) = waitFor(title) {
        (DiagEnterLogic.currentScene as? MenuListFragment)?.view?.findViewById<RecyclerView>(R.id.recycler_view)?.let { list ->
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            // Measuring and laying out at 1080x1920 makes the RecyclerView create its rows;
            // unlaid, childCount stays zero and no title could match.
            list.layout(0, 0, 1080, 1920)
            (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { it.findViewById<TextView>(R.id.title).text.toString() == title }
        }?.performClick() != null
    }

    @Test
    fun failedItemsAreShownAndUploadedAsUnqualified() {
        BackEndStandIn.shared.useForApp()
        SPUtils.getInstance().put("serialNo", "989890000001") // the linked adapter's
        controller = Sessions.open("""{"name":"Demo","systems":[{"name":"Engine","active_tests":["Fan"],"io_test":{"result":"Error",
            "items":[{"title":"CAN","value":"Failure"},{"title":"K-Line","value":"OK"},{"title":"Relay","value":"Failure"}]}}]}""")
        choose("Engine")
        choose("Actuation Test")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the test runs to its end

        waitFor("the verdict") { (ShadowDialog.getLatestDialog() as? DiagnoseAlertDialog)?.isShowing == true }
        // Flattens the dialog's view tree depth-first in child order, keeping only leaves, so the
        // texts come back in on-screen order.
        fun views(v: View): List<View> = if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else listOf(v)
        val shown = views(ShadowDialog.getLatestDialog().window!!.decorView).filterIsInstance<TextView>()
        // Only the two Failure titles appear, each followed by a comma; K-Line, which is OK, is
        // left out.
        assertEquals(listOf("Unqualified", "CAN,Relay,", "OK"), shown.map { it.text.toString() })
        shown.single { it is Button }.performClick()

        waitFor("the upload") { BackEndStandIn.shared.mine.ioTests.isNotEmpty() }
        val sent = BackEndStandIn.shared.mine.ioTests.single()
        // The map values are compared by toString because their stored types may differ; -1 goes
        // with the unqualified verdict.
        assertEquals(listOf("CAN,Relay,", "-1"), listOf(sent["testItem"], sent["testResult"]).map { it.toString() })
    }
}
