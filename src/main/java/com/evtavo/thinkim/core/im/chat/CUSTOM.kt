/*
 * Declares CUSTOM as a MessageType singleton constructed with the code 999.
 */
package com.evtavo.thinkim.core.im.chat

object CUSTOM : MessageType(999)
