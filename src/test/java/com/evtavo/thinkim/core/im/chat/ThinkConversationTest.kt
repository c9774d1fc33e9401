/*
 * Checks that the conversation's message cache picks the right last message after removals. The
 * case is two messages sharing the newest timestamp, both removed.
 */
package com.evtavo.thinkim.core.im.chat

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ThinkConversationTest {
    // the IM server stamps a message to the second, so two messages in one second share a timestamp
    private fun received(localId: Long, text: String, second: Long) =
        ThinkRawMessage("message_type", "chatMessagePrivate", localId).apply {
            content = text
            // The timestamp is in milliseconds: second 1_700_000_060 becomes 1_700_000_060_000.
            timestamp = second * 1000
        }

    @Test
    fun bothMessagesOfTheNewestSecondRecalledLeaveTheEarlierOneLast() {
        val cache = ThinkConversation.Companion.MessageCache()
        val earlier = received(1, "is the car ready?", 1_700_000_000)
        val first = received(2, "yes", 1_700_000_060)
        val second = received(3, "new tyres fitted", 1_700_000_060)
        cache.addMessages(listOf(earlier, first, second))

        // After both removals, the expected last message is the one from 60 s earlier. The removed
        // id then also finds no message.
        cache.removeById(first.localId)
        cache.removeById(second.localId)

        assertEquals(earlier, cache.getLastMessage())
        assertNull(cache.getMessage(first.localId))
    }
}
