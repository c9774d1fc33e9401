package com.belrelix.welderen.basic.event

import org.greenrobot.eventbus.EventBus

/**
 * Base of the app's EventBus events: post() hands the event to the default EventBus, which
 * delivers it to the subscribers of its type.
 */
open class Event {
    open fun post() {
        EventBus.getDefault().post(this)
    }
}
