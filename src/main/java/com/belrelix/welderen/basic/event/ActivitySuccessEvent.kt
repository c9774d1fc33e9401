/*
 * Defines an Event subclass with no payload, so receivers react to its type alone.
 */
package com.belrelix.welderen.basic.event

class ActivitySuccessEvent: Event()
