package com.evtavo.thinkim.core.im.helper

import androidx.test.core.app.ApplicationProvider
import com.evtavo.thinkim.core.im.ThinkClient
import com.evtavo.thinkim.core.im.chat.FILE
import com.evtavo.thinkim.core.im.chat.SUCCESS
import com.evtavo.thinkim.core.im.db.MessageHistory
import com.evtavo.thinkim.core.im.manager.ThinkUserManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DBHelperTest {
    @Test
    fun unreadCountSumsTheConversationsOfTheUser() {
        val client = ThinkClient.getInstance()
        client.init(ApplicationProvider.getApplicationContext())
        // the IM database outlives a test's application
        DBHelper.clearConversation()
        ThinkUserManager.setIMLoginUser("42", "Ann")
        DBHelper.tryGetConversation("7", "Bob", "", "hi", "2026-12-14 10:00:00", 2)
        DBHelper.tryGetConversation("8", "Cy", "", "yo", "2026-12-14 10:01:00", 3)
        assertEquals(5, client.unreadMessageCount)

        // an existing conversation takes the new count instead of adding to it
        DBHelper.tryGetConversation("7", "Bob", "", "again", "2026-12-14 10:02:00", 1)
        assertEquals(4, client.unreadMessageCount)
    }

    @Test
    fun aSecondPageOfFilesHoldsOnePage() {
        ThinkClient.getInstance().init(ApplicationProvider.getApplicationContext())
        // the IM database outlives a test's application
        DBHelper.clearHistories()
        for (logId in 1L..5L) {
            DBHelper.addHistory(MessageHistory("42_tc_7", logId, 0, false, "file[r$logId.txt]", logId * 1000, true,
                "{}".toByteArray(), logId, SUCCESS.value, FILE.value, "", ""))
        }
        // newest first, two to a page: the second page is the third and the second file
        assertEquals(listOf(3L, 2L),
            DBHelper.getHistoriesByMessageType("42_tc_7", FILE, pageSize = 2, page = 1).map { it.logId })
    }
}
