/*
 * Registers or unregisters a target with the default EventBus, checking isRegistered first so a
 * repeated register or an unmatched unregister is skipped instead of reaching EventBus.
 */
package com.belrelix.welderen.basic.util

import org.greenrobot.eventbus.EventBus

class EventRegisterUtil {

    companion object{
        fun register(target: Any){
            if(!EventBus.getDefault().isRegistered(target)){
                EventBus.getDefault().register(target)
            }
        }

        fun unregister(target: Any){
            if(EventBus.getDefault().isRegistered(target)){
                EventBus.getDefault().unregister(target)
            }
        }
    }

}
