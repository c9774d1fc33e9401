/*
 * Registers a Subscriber whose @Subscribe methods collect BTStrategyEvent and
 * BTConnectStateChangeEvent objects, posts three events through the two posting routes, and checks
 * that each reached only the method for its type, once, despite a double registration.
 */
package com.belrelix.welderen.basic.event

import com.belrelix.welderen.basic.event.constate.BTConnectStateChangeEvent
import com.belrelix.welderen.basic.event.diag.TokenEvent
import com.belrelix.welderen.basic.event.linkaction.BTStrategyEvent
import com.belrelix.welderen.basic.util.EventBusUtil
import com.belrelix.welderen.basic.util.EventRegisterUtil
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EventTest {
    class Subscriber {
        /**
         * Keeps whole events, so the test can read their reconnectCount and showConnectingDlg.
         */
        val strategy = ArrayList<BTStrategyEvent>()
        val states = ArrayList<Int>()

        @Subscribe
        fun onStrategy(e: BTStrategyEvent) { strategy.add(e) }

        @Subscribe
        fun onState(e: BTConnectStateChangeEvent) { states.add(e.state) }
    }

    private val subscriber = Subscriber()

    /**
     * Unregistering after each test keeps this subscriber from receiving later tests' events.
     */
    @After
    fun tearDown() = EventRegisterUtil.unregister(subscriber)

    @Test
    fun postedEventsReachTheirSubscribersByTypeOnce() {
        EventRegisterUtil.register(subscriber)
        // A second register is ignored, so each event still arrives once.
        EventRegisterUtil.register(subscriber)
        BTStrategyEvent(3, true).post()
        EventBusUtil.post(BTConnectStateChangeEvent(2))
        // No Subscriber method takes a TokenEvent, so neither list grows from it.
        TokenEvent().post()

        assertEquals(1, subscriber.strategy.size)
        assertEquals(3, subscriber.strategy[0].reconnectCount)
        assertTrue(subscriber.strategy[0].showConnectingDlg)
        assertEquals(listOf(2), subscriber.states)
        // State 1 is expected to count as a failed connection.
        assertTrue(BTConnectStateChangeEvent(1).isStateFail())
    }
}
