package com.evtavo.thinkim.core.im.service

/**
 * Sealed root of the connection states; each subtype is a singleton object.
 */
sealed class ConnectStatus
