/*
 * Declares FILE as a MessageType singleton constructed with the code 102.
 */
package com.evtavo.thinkim.core.im.chat

object FILE : MessageType(102)
