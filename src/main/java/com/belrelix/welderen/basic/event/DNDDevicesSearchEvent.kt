/*
 * Carries no data; Event.post delivers it to EventBus subscribers of this type.
 */
package com.belrelix.welderen.basic.event

class DNDDevicesSearchEvent : Event()
