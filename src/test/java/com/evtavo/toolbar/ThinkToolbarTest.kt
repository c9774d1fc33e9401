/*
 * Robolectric tests of the bottom toolbar. Each builds a ComponentActivity with a FrameLayout
 * content view, then either inserts a ThinkToolbar into that frame or shows the popup adapters of
 * BottomBarFunction through XPopup. The main looper is idled so posted work runs, and a 720x1280
 * measure and layout pass makes the RecyclerView create its rows. The tests then find those rows
 * by text and click them, or read their layout params. A callback records each click as a string,
 * so the order of the expected list must match the order of the clicks.
 */
package com.evtavo.toolbar

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.models
import com.evtavo.toolbar.bar.BottomBarFunction
import com.evtavo.toolbar.bar.BottomBtn
import com.evtavo.toolbar.bar.CommonBtn
import com.evtavo.toolbar.bar.ITitleBarResultCallBack
import com.lxj.xpopup.XPopup
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The bottom toolbar: the engine's buttons and added ones show in the bar and report their clicks. */
@RunWith(RobolectricTestRunner::class)
class ThinkToolbarTest {
    /**
     * Searches depth first, in child order, and returns the first TextView whose text equals the
     * given string, or null if no descendant matches.
     */
    private fun ViewGroup.find(text: String): View? {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child is TextView && child.text == text) return child
            if (child is ViewGroup) child.find(text)?.let { return it }
        }
        return null
    }

    @Test
    fun aDiagnosisButtonReportsItsCommandAndAnAddedOneItsPlace() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val frame = FrameLayout(activity).apply { addView(View(activity)) }
        activity.setContentView(frame)
        val clicks = ArrayList<String>()
        // Diagnosis clicks are logged as "title/cmd" and other button clicks as "title#index", so
        // one list shows which callback fired and with what arguments.
        val listener = object : ITitleBarResultCallBack {
            override fun onDiagItemClick(title: String?, cmd: String?) { clicks.add("$title/$cmd") }
            override fun onItemClick(title: String, index: Int) { clicks.add("$title#$index") }
            override fun onCommonClick(res: Int, btn: CommonBtn) {}
            override fun onTouch(title: String?, cmd: String?, event: Int) {}
        }
        val toolbar = ThinkToolbar.withContext(activity).listener(listener).insertTo(frame).build()
        // The list holds one engine button, so it takes index 0 and an added button comes after
        // it.
        toolbar.initBottomToolBar("""[{"title":"Clear codes","cmd":"0x01","type":1}]""", listener, false)
        toolbar.addBtn("Report")
        // Idling lets work posted to the main looper run before the bar is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        val bar = frame.findViewById<RecyclerView>(R.id.recycle)
        // Until a measure and layout pass has run, the RecyclerView has no child rows and find
        // would return null.
        frame.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY))
        frame.layout(0, 0, 720, 1280)

        bar.find("Clear codes")!!.performClick()
        bar.find("Report")!!.performClick()
        // "Report" was added after the one engine button, so its index is 1.
        assertEquals(listOf("Clear codes/0x01", "Report#1"), clicks)
    }

    /** A button added to a bar no button list has set up yet shows and reports its place. */
    @Test
    fun aButtonAddedToAFreshBarShowsAndReportsItsPlace() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val frame = FrameLayout(activity).apply { addView(View(activity)) }
        activity.setContentView(frame)
        val clicks = ArrayList<String>()
        val listener = object : ITitleBarResultCallBack {
            override fun onDiagItemClick(title: String?, cmd: String?) { clicks.add("$title/$cmd") }
            override fun onItemClick(title: String, index: Int) { clicks.add("$title#$index") }
            override fun onCommonClick(res: Int, btn: CommonBtn) {}
            override fun onTouch(title: String?, cmd: String?, event: Int) {}
        }
        val toolbar = ThinkToolbar.withContext(activity).listener(listener).insertTo(frame).build()
        toolbar.addBtn("Report")
        shadowOf(Looper.getMainLooper()).idle()
        val bar = frame.findViewById<RecyclerView>(R.id.recycle)
        frame.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY))
        frame.layout(0, 0, 720, 1280)

        bar.find("Report")!!.performClick()
        // With no button list set, "Report" is the only row, so its index is 0.
        assertEquals(listOf("Report#0"), clicks)
    }

    /** A row of a "more" popup that held a hidden button takes the size of the shown button it is reused for. */
    @Test
    fun aPopupRowReusedForAShownButtonTakesItsSize() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContentView(FrameLayout(activity))
        val bar = BottomBarFunction(activity)
        // The lambda makes a new list for each adapter, so the two popups do not share one list.
        val hidden = { arrayListOf<Any>(BottomBtn("Hidden", visible = false)) }
        for (popup in listOf(bar.BottomAdapter(activity, hidden(), null), bar.RightAdapter(activity, hidden(), null))) {
            XPopup.Builder(activity).asCustom(popup).show()
            shadowOf(Looper.getMainLooper()).idle()
            val list = popup.findViewById<RecyclerView>(R.id.recycler_view)
            // The first pass binds a row to the hidden button; the second pass, after the models
            // change, binds a row to the shown one.
            val layOut = { list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY)); list.layout(0, 0, 720, 1280) }
            layOut()
            list.models = listOf(BottomBtn("Report"))
            layOut()
            // Child 0 is now bound to "Report", and both its width and height must be
            // WRAP_CONTENT.
            val row = list.getChildAt(0).layoutParams
            assertEquals(listOf(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT), listOf(row.width, row.height))
        }
    }
}
