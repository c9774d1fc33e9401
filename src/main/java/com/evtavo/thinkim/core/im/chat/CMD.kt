/*
 * Declares CMD as a MessageType singleton constructed with the code 998.
 */
package com.evtavo.thinkim.core.im.chat

object CMD : MessageType(998)
