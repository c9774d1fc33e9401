/*
 * Shows a voice message as an icon and a length label, and drives the play animation on that icon.
 * The label's padding widens with the clip's duration. startVoicePlayAnimation swaps in an
 * animated drawable and keeps it in voiceAnimation; stopVoicePlayAnimation stops that animation
 * and then restores a static icon. Both methods choose the icon from message.isSender, not from
 * the row's own isSender.
 */
package com.evtavo.thinkim.ui.chatrow

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.widget.ImageView
import android.widget.TextView
import com.evtavo.thinkim.R
import com.evtavo.thinkim.utils.ext.dp2px
import com.evtavo.thinkim.utils.ext.getScreenWidth

class ChatVoiceRow(context: Context, isSender: Boolean) : BaseChatRow(context, isSender) {

    private var voiceAnimation: AnimationDrawable? = null
    private lateinit var voiceImageView: ImageView
    private lateinit var voiceLengthView: TextView

    // Width grows with the duration up to 20 seconds, then stays at the maximum
    fun getVoiceLength(voiceLength: Int): Int {
        // maxVoiceWidth is a quarter of the screen width minus 10dp, so the result runs from 10dp
        // up to 10dp plus that maximum. For example, at 1080px wide with 10dp equal to 30px, the
        // maximum is 240: 10 seconds gives 30 + 0.5 × 240 = 150, and 20 seconds or more gives 270.
        val maxVoiceWidth = getScreenWidth() / 4 - dp2px(10F)
        val length: Int
        if (voiceLength <= 20) {
            length = (dp2px(10F) + (voiceLength / 20f * maxVoiceWidth)).toInt()
        } else {
            length = dp2px(10F) + maxVoiceWidth
        }
        return length
    }

    override fun onInflateView() {
        inflate?.inflate(
            if (isSender == true) R.layout.item_chat_voice_sender_layout
            else R.layout.item_chat_voice_receiver_layout, this
        )
    }

    override fun onFindViewById() {
        voiceImageView = findViewById(R.id.iv_voice)
        voiceLengthView = findViewById(R.id.tv_length)
    }

    override fun onSetUpView() {
        message?.let { msg ->
            val fileBody = msg.fileBody
            val length = fileBody?.duration ?: 0
            voiceLengthView.text = "$length \""
            // A zero or missing duration leaves the padding unchanged.
            if (length > 0) {
                val voiceLength = getVoiceLength(length)
                if (isSender == true) {
                    // Senders get the computed width as left padding and receivers as right
                    // padding.
                    voiceLengthView.setPadding(voiceLength, 0, 0, 0)
                } else {
                    voiceLengthView.setPadding(0, 0, voiceLength, 0)
                }
            }
        }
    }

    fun startVoicePlayAnimation() {
        val isSend = message?.isSender == true
        if (isSend) {
            voiceImageView.setImageResource(R.drawable.voice_to_icon)
        } else {
            voiceImageView.setImageResource(R.drawable.voice_from_icon)
        }
        // The cast throws if the resource set above is not an AnimationDrawable.
        voiceAnimation = voiceImageView.drawable as AnimationDrawable
        voiceAnimation?.start()
    }

    /**
     * 停止播放动画
     */
    fun stopVoicePlayAnimation() {
        // If startVoicePlayAnimation was never called, voiceAnimation is null and only the icon is
        // reset.
        voiceAnimation?.stop()
        val isSend = message?.isSender == true
        if (isSend) {
            voiceImageView.setImageResource(R.drawable.im_chatto_voice_playing)
        } else {
            voiceImageView.setImageResource(R.drawable.im_chatfrom_voice_playing)
        }
    }

}
