/*
 * Status set when the current socket closes or fails, prompting reconnect checks.
 */
package com.evtavo.thinkim.core.im.service

object Canceled : ConnectStatus()
