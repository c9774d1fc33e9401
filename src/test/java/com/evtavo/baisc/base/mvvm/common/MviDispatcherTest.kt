/*
 * Tests MviDispatcher through EchoMessenger, which answers each input with "re:" plus the input
 * through sendResult. Observers register with output(owner, callback) against a Robolectric
 * ComponentActivity. The cases cover four things: delivery to every live observer once without
 * replaying earlier results, hopping to the main looper from a background thread, silence toward a
 * destroyed owner, and holding results while the owner is stopped, then delivering them in order
 * when it restarts.
 */
package com.evtavo.baisc.base.mvvm.common

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MviDispatcherTest {

    /** The messenger shape of the tree: onHandle answers an input through sendResult. */
    class EchoMessenger : MviDispatcher<String>() {
        override fun onHandle(intent: String) {
            // The base handling runs before the echo is sent.
            super.onHandle(intent)
            sendResult("re:$intent")
        }
    }

    @Test
    fun inputIsHandledAndItsResultReachesEveryLiveObserverOnce() {
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val messenger = EchoMessenger()
        val first = ArrayList<String>()
        val second = ArrayList<String>()
        messenger.output(controller.get()) { first.add(it) }
        messenger.input("a")
        // A later observer gets only what is sent after it starts observing, not the last result.
        messenger.output(controller.get()) { second.add(it) }
        messenger.input("b")
        assertEquals(listOf("re:a", "re:b"), first)
        assertEquals(listOf("re:b"), second)
    }

    @Test
    fun resultsSentOffTheMainThreadArriveOnItAndDestroyedOwnersGetNothing() {
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val messenger = EchoMessenger()
        val got = ArrayList<Pair<String, Boolean>>()
        messenger.output(controller.get()) { got.add(it to (Looper.myLooper() == Looper.getMainLooper())) }
        // join waits until the send has happened, and idle then runs what was posted to the main
        // looper, so the callback has run before the assertion.
        Thread { messenger.sendResult("bg") }.apply { start(); join() }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("bg" to true), got)

        controller.pause().stop().destroy()
        assertEquals(Lifecycle.State.DESTROYED, controller.get().lifecycle.currentState)
        // Neither the old observer nor a new registration on the destroyed owner may receive
        // anything. The marker false would reveal any such delivery.
        messenger.input("late")
        messenger.output(controller.get()) { got.add(it to false) }
        messenger.input("later")
        assertEquals(listOf("bg" to true), got)
    }

    @Test
    fun resultsSentWhileThePageIsStoppedAllArriveInOrderWhenItStartsAgain() {
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val messenger = EchoMessenger()
        val got = ArrayList<String>()
        messenger.output(controller.get()) { got.add(it) }
        controller.pause().stop()
        messenger.input("counts")
        messenger.input("points")
        // While the owner is stopped, both results are held and none is delivered.
        assertEquals(emptyList<String>(), got)
        controller.start().resume()
        // Restarting the owner delivers both held results in the order they were sent.
        assertEquals(listOf("re:counts", "re:points"), got)
    }
}
