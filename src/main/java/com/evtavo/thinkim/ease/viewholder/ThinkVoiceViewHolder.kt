/*
 * Binds voice messages and drives playback through the ChatRowVoicePlayer from getInstance. A
 * bubble tap works as a toggle. If this message is the one playing, the tap stops it and ends the
 * row animation. Otherwise it plays the local file and starts the animation, or, when the file is
 * missing, shows a tip and calls the row's fileDownload. The callback passed to play also ends the
 * animation.
 */
package com.evtavo.thinkim.ease.viewholder

import android.view.View
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ToastUtils
import com.elvishew.xlog.XLog
import com.evtavo.thinkim.R
import com.evtavo.thinkim.core.im.base.AppHelper
import com.evtavo.thinkim.core.im.chat.ThinkRawMessage
import com.evtavo.thinkim.ease.ThinkChatRowViewHolder
import com.evtavo.thinkim.ui.chatrow.ChatRowVoicePlayer
import com.evtavo.thinkim.ui.chatrow.ChatVoiceRow
import com.evtavo.thinkim.ui.interfaces.MessageListItemClickListener

class ThinkVoiceViewHolder(
    itemView: View,
    itemClickListener: MessageListItemClickListener?
) :
    ThinkChatRowViewHolder(itemView, itemClickListener) {

    /**
     * Obtained once in init through getInstance(context), the same call ThinkVideoViewHolder uses
     * to stop playback.
     */
    private val voicePlayer: ChatRowVoicePlayer

    init {
        voicePlayer = ChatRowVoicePlayer.getInstance(context)
    }

    private fun playVoice(msg: ThinkRawMessage) {
        // The callback casts chatRow to ChatVoiceRow, so this holder must be paired with
        // ChatVoiceRow rows, as ChatVoiceDelegate does.
        voicePlayer.play(msg) { player ->
            var voiceChatRow = chatRow as ChatVoiceRow;
            voiceChatRow.stopVoicePlayAnimation()
        }
    }


    override fun handleReceiveMessage(message: ThinkRawMessage?) {
        super.handleReceiveMessage(message)
        if (message != null) {
            chatRow.onViewUpdate(message)
        }
    }

    override fun onBubbleClick(message: ThinkRawMessage?) {
        super.onBubbleClick(message)
        if (message != null) {
            // A voice message with no fileBody makes the tap do nothing beyond the base handling.
            message.fileBody?.let {
                XLog.e("id:" + message.localId + "   voice path " + it.fileLocalPath)
                val playingVoiceId: String? = voicePlayer.currentPlayingId
                // The ids are compared as strings: localId goes through toString and is matched
                // against currentPlayingId, so localId 42 matches "42". A null currentPlayingId
                // never matches, so the tap goes on to play.
                if (message.localId.toString().equals(playingVoiceId) && voicePlayer.isPlaying()) {
                    voicePlayer.stop()
                    var voiceChatRow = chatRow as ChatVoiceRow;
                    voiceChatRow.stopVoicePlayAnimation()
                    // Returning here skips the play branch, so a second tap on the playing message
                    // only stops it.
                    return
                }

                XLog.e("voice path " + it.fileLocalPath)

                // When no file exists at fileLocalPath, the row is asked to download instead of
                // playing.
                if (!FileUtils.isFileExists(it.fileLocalPath)) {
                    ToastUtils.showShort(
                        AppHelper.instance.getString(
                            R.string.audio_play_tip
                        )
                    )
                    var voiceChatRow = chatRow as ChatVoiceRow;
                    voiceChatRow.fileDownload()
                } else {
                    // Playback is requested before the animation starts.
                    playVoice(message)
                    var voiceChatRow = chatRow as ChatVoiceRow;
                    voiceChatRow.startVoicePlayAnimation()
                }
            }


        }
    }
}
