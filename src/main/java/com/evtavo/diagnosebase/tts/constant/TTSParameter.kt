/*
 * Carries one voice request (action string, text, priority, raw media id and play status) as a
 * Serializable object, so it can be put into a Bundle and sent to the voice service. Instances
 * sort by descending priority.
 */
package com.evtavo.diagnosebase.tts.constant

import java.io.Serializable

class TTSParameter(action: String?, word: String?, priority: Int, rawid: Int) : Serializable,
    Comparable<TTSParameter> {
    private val serialVersionUID = 294001614023411305L
    var eventType = 0
    var eventContent: String? = null
    var action: String? = null
    var word: String? = null
    private var index = -1
    var priority = 0
    var rawMediaId = 0
    var obj: Any? = null

    var playStatus = 0
    var playType: String? = null

    /**
     * Runs the primary constructor and its init block first, then sets playStatus; playMedia
     * passes its loop flag through this constructor.
     */
    constructor(action: String?, word: String?, priority: Int, rawid: Int, playStatus: Int) : this(
        action,
        word,
        priority,
        rawid
    ) {
        this.playStatus = playStatus
    }

    init {
        this.priority = priority
        this.action = action
        this.word = word
        rawMediaId = rawid
    }

    val resId: Int
        get() = rawMediaId

    fun getResId(rawId: Int): Int {
        return -1
    }

    override fun toString(): String {
        return java.lang.String.format(
            "action =%s,word =%s,priority =%d,rawMediaId =%d, obj =%s",
            action,
            word,
            priority,
            rawMediaId,
            if (obj == null) "null" else obj.toString()
        )
    }

    /**
     * The comparison is reversed. For priorities 7 and 1, 1.compareTo(7) is negative, so in
     * ascending order the priority-7 item comes first.
     */
    override fun compareTo(other: TTSParameter): Int {
        return other.priority.compareTo(priority)
    }
}
