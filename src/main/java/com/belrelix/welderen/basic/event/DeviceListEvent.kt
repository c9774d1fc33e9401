/*
 * An empty Event: posting it notifies the EventBus subscribers of this type.
 */
package com.belrelix.welderen.basic.event

class DeviceListEvent : Event()
