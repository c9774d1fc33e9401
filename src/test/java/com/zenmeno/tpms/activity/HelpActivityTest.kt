/*
 * Builds the help activity under Robolectric, lays its RecyclerView out at a fixed size, reads the
 * name text of every row, then clicks the second row and checks the toast that names it. The
 * controller is kept in a field so that teardown can pause, stop and destroy the activity.
 */
package com.zenmeno.tpms.activity

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenmeno.tpms.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

/** The TPMS help page (its data-bound layout comes through the tpms binder mapper): its topics, and a tap on one. */
@RunWith(RobolectricTestRunner::class)
class HelpActivityTest {
    private var controller: ActivityController<HelpActivity>? = null

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
    }

    @Test
    fun helpListsItsTopicsAndATapNamesTheTopic() {
        val activity = Robolectric.buildActivity(HelpActivity::class.java).setup().also { controller = it }.get()
        val rv = activity.findViewById<RecyclerView>(R.id.rv)
        // A RecyclerView creates no child views until it is measured and laid out. 480 wide
        // exactly and at most 800 tall leaves room for both rows, so childCount covers every
        // topic.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST))
        rv.layout(0, 0, 480, rv.measuredHeight)

        val names = (0 until rv.childCount).map { rv.getChildAt(it).findViewById<TextView>(R.id.tv_name).text.toString() }
        assertEquals(listOf("Supported models", "User guide"), names)
        rv.getChildAt(1).performClick()
        assertEquals("User guide", ShadowToast.getTextOfLatestToast())
    }
}
