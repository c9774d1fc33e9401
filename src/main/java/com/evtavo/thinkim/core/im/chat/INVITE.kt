/*
 * Declares INVITE as a MessageType singleton constructed with the code 105.
 */
package com.evtavo.thinkim.core.im.chat

object INVITE : MessageType(105)
