/*
 * Settings callbacks that ThinkNotifier queries before counting, showing, vibrating or playing
 * sound for messages.
 */
package com.evtavo.thinkim.core.im.notify

import com.evtavo.thinkim.core.im.chat.ThinkRawMessage

interface ThinkSettingProvider {
    /**
     * A null message asks for the general setting, as in vibrateAndPlayTone and batch notify.
     */
    fun isMsgNotifyAllowed(message: ThinkRawMessage?): Boolean

    fun isMsgSoundAllowed(message: ThinkRawMessage?): Boolean

    fun isMsgVibrateAllowed(message: ThinkRawMessage?): Boolean

    fun isSpeakerOpened(): Boolean
}
