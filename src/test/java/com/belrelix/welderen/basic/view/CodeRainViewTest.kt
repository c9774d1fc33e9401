/*
 * Checks that adding a CodeRainView to an activity starts one thread named CodeRainThread, and
 * that removing the view ends it.
 */
package com.belrelix.welderen.basic.view

import android.app.Activity
import android.os.Looper
import android.view.ViewGroup
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CodeRainViewTest {

    /** The view's drawing thread ends once the view is taken off its screen. */
    @Test
    fun itsThreadEndsWhenTheViewIsRemoved() {
        val rainThreads = { Thread.getAllStackTraces().keys.filter { it.name == "CodeRainThread" }.toSet() }
        val before = rainThreads()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        val view = CodeRainView(activity, null)
        content.addView(view)
        shadowOf(Looper.getMainLooper()).idle()
        // Subtracting the threads seen before isolates the view's own; single() fails if none or
        // several started.
        val thread = (rainThreads() - before).single()
        content.removeView(view)
        shadowOf(Looper.getMainLooper()).idle()
        // Waits at most two seconds, so a thread that keeps running fails the assertion instead of
        // hanging the test.
        thread.join(2000)
        assertFalse(thread.isAlive)
    }
}
