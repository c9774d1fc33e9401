/*
 * MessageStatus object that carries the integer code 2.
 */
package com.evtavo.thinkim.core.im.chat

object PROGRESS : MessageStatus(2)
