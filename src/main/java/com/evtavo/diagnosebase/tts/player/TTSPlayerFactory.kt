/*
 * Chooses the speech engine from the app language. When AndroidToLan.getLocal() equals
 * Locale.SIMPLIFIED_CHINESE it returns a UniSoundTTSPlayer; for any other language it returns a
 * GoogleTTSPlayer for US English.
 */
package com.evtavo.diagnosebase.tts.player

import android.content.Context
import com.renvenix.diagnosemodule.utils.AndroidToLan
import java.util.Locale

/**
 * Description: 语音播放工厂
 */
class TTSPlayerFactory {

    companion object {
        fun getTTSPlayer(context: Context, listener: TTSPlayListener?): TTSPlayer {
            return if (AndroidToLan.getLocal() == Locale.SIMPLIFIED_CHINESE) {
                UniSoundTTSPlayer(context, listener)
            } else {
                GoogleTTSPlayer(context, listener, Locale.US)
            }
        }
    }
}
