/*
 * Binds one SERVICE-type message through the adapter's real create and bind path. It checks that
 * the row shows the body's user_name.
 */
package com.evtavo.thinkim.adapter

import android.widget.FrameLayout
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.evtavo.thinkim.R
import com.evtavo.thinkim.core.im.chat.SERVICE
import com.evtavo.thinkim.core.im.chat.ThinkRawMessage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ChatMessageAdapterTest {
    /** A service message gets its own row, which names the one serving. */
    @Test
    fun aServiceMessageShowsWhoServes() {
        val adapter = ChatMessageAdapter()
        adapter.setList(listOf(ThinkRawMessage().apply { messageType = SERVICE; body = mapOf("user_name" to "Bob") }))
        // The FrameLayout only serves as the inflation parent, and the view type comes from the
        // adapter, so a SERVICE message picks its own row layout.
        val holder = adapter.createViewHolder(FrameLayout(ApplicationProvider.getApplicationContext()), adapter.getItemViewType(0))
        adapter.bindViewHolder(holder, 0)
        // The user_name from the body comes first, followed by a fixed escaped suffix.
        assertEquals("Bob \u4e3a\u60a8\u670d\u52a1", holder.getView<TextView>(R.id.tv_service).text.toString())
    }
}
