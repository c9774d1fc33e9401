/*
 * Declares FAIL as a MessageStatus singleton constructed with the value -1.
 */
package com.evtavo.thinkim.core.im.chat

object FAIL : MessageStatus(-1)
