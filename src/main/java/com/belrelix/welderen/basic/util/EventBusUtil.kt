/*
 * Posts an Event on the default greenrobot EventBus through one static call.
 */
package com.belrelix.welderen.basic.util

import com.belrelix.welderen.basic.event.Event
import org.greenrobot.eventbus.EventBus

class EventBusUtil {

    companion object {
        fun post(event: Event) {
            EventBus.getDefault().post(event)
        }
    }


}
