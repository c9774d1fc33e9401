/*
 * Base class for message type codes; each subclass object carries its integer value.
 */
package com.evtavo.thinkim.core.im.chat

sealed class MessageType(val value: Int)
