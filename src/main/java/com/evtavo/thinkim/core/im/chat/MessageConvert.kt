/*
 * Defines how message JSON becomes a partial ThinkRawMessage, and how a message becomes JSON
 * again.
 */
package com.evtavo.thinkim.core.im.chat

interface MessageConvert {

    /**
     * 从json里面解析出信息(不是完整的消息)
     */
    fun fromMessage(textJson: String): ThinkRawMessage

    /**
     * 消息转json: bean-json
     */
    fun toMessage(): String

}
