/*
 * Singleton MessageType holding the code 1004 for video calls.
 */
package com.evtavo.thinkim.core.im.chat

object VIDEO_CALL: MessageType(1004)
