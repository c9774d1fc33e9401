/*
 * Declares IMG as a MessageType singleton constructed with the code 101.
 */
package com.evtavo.thinkim.core.im.chat

object IMG : MessageType(101)
