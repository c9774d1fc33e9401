/*
 * MessageType object that carries the integer code 10086.
 */
package com.evtavo.thinkim.core.im.chat

object SERVICE : MessageType(10086)
