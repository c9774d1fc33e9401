/*
 * Drives VoiceService through its bound Messenger. The test seeds the private mTTSParameterList by
 * reflection and sends a CLIENT_VOICE_ACTION_HANDLE message carrying a clear-by-level
 * TTSParameter. It then runs the main looper so the service handles it, and checks which words
 * stay queued.
 */
package com.evtavo.diagnosebase.tts.player

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.os.Message
import android.os.Messenger
import com.evtavo.diagnosebase.tts.constant.CLIENT_VOICE_ACTION_HANDLE
import com.evtavo.diagnosebase.tts.constant.LEAVE_DEFAULT
import com.evtavo.diagnosebase.tts.constant.LEAVE_UNIMPORTANCE_TIP
import com.evtavo.diagnosebase.tts.constant.RECEIVER_FILTER_CLEAR_TTS_BY_LEAVE
import com.evtavo.diagnosebase.tts.constant.RECEIVER_FILTER_TTS_PLAY
import com.evtavo.diagnosebase.tts.constant.TTSParameter
import com.evtavo.diagnosebase.tts.constant.VOICE_MESSAGE_TTS_PARAMETER_KEY
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class VoiceServiceTest {

    /** Clearing by level drops the waiting words below that level and keeps the rest. */
    @Test
    fun clearingByLevelKeepsTheWordsAtThatLevel() {
        val service = Robolectric.buildService(VoiceService::class.java).create().get()
        // The field holds the service's own list, so entries added here are the ones the service
        // clears. The cast is unchecked because of generic erasure.
        @Suppress("UNCHECKED_CAST")
        val queue = VoiceService::class.java.getDeclaredField("mTTSParameterList").apply { isAccessible = true }
            .get(service) as MutableList<TTSParameter>
        // The LEAVE_DEFAULT entry should survive the clear, and the LEAVE_UNIMPORTANCE_TIP one
        // should go.
        queue.add(TTSParameter(RECEIVER_FILTER_TTS_PLAY, "Engine test completed", LEAVE_DEFAULT, -1))
        queue.add(TTSParameter(RECEIVER_FILTER_TTS_PLAY, "Tip", LEAVE_UNIMPORTANCE_TIP, -1))
        val msg = Message.obtain(null, CLIENT_VOICE_ACTION_HANDLE)
        msg.data = Bundle().apply {
            // The parameter's level, LEAVE_DEFAULT, is the one the clear keeps.
            putSerializable(VOICE_MESSAGE_TTS_PARAMETER_KEY, TTSParameter(RECEIVER_FILTER_CLEAR_TTS_BY_LEAVE, "clear", LEAVE_DEFAULT, -1))
        }
        // send only posts the message to the service's handler, so nothing is removed yet.
        Messenger(service.onBind(Intent())).send(msg)
        // Idling the main looper delivers the message. Without it, both words would still be
        // queued at the check.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("Engine test completed"), queue.map { it.word })
    }
}
