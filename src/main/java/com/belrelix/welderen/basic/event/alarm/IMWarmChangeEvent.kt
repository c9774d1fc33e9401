/*
 * Carries no data; Event.post delivers it to EventBus subscribers of this type.
 */
package com.belrelix.welderen.basic.event.alarm

import com.belrelix.welderen.basic.event.Event

class IMWarmChangeEvent : Event()
