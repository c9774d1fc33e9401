/*
 * Singleton MessageStatus that carries the status code 0.
 */
package com.evtavo.thinkim.core.im.chat

object UNKNOWN: MessageStatus(0)
