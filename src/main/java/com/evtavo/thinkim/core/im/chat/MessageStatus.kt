/*
 * Base class for message status codes; each subclass object carries its integer value.
 */
package com.evtavo.thinkim.core.im.chat

sealed class MessageStatus(val value: Int)
