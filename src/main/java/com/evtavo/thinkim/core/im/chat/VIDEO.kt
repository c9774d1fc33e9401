/*
 * Singleton MessageType holding the code 104 for video messages.
 */
package com.evtavo.thinkim.core.im.chat

object VIDEO: MessageType(104)
