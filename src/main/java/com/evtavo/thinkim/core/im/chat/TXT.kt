/*
 * MessageType object that carries the integer code 100.
 */
package com.evtavo.thinkim.core.im.chat

object TXT : MessageType(100)
