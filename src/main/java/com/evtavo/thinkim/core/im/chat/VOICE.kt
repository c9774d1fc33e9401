/*
 * Singleton MessageType holding the code 103 for voice messages.
 */
package com.evtavo.thinkim.core.im.chat

object VOICE: MessageType(103)
