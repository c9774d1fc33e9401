/*
 * MessageStatus object that carries the integer code 1.
 */
package com.evtavo.thinkim.core.im.chat

object SUCCESS: MessageStatus(1)
