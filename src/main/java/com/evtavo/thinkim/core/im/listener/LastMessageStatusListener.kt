/*
 * Reports a changed status code for a conversation's last message.
 */
package com.evtavo.thinkim.core.im.listener

/**
 * lastMessageStatusListener
 *
 */
interface LastMessageStatusListener {
    fun onStatusChanged(status: Int, conversationId: String)
}
