/*
 * Singleton MessageType holding the code 1003 for voice calls.
 */
package com.evtavo.thinkim.core.im.chat

object VOICE_CALL: MessageType(1003)
