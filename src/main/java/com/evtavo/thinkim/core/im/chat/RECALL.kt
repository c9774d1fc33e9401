/*
 * MessageType object for recalls, carrying the integer code 1000.
 */
package com.evtavo.thinkim.core.im.chat

object RECALL : MessageType(1000)
