/*
 * CommonMessage subclass carrying only a menu name, which may be omitted.
 */
package com.evtavo.baisc.eventmodel

import com.evtavo.baisc.base.message.CommonMessage

class OBDMenuMessage(val name: String = "") :
    CommonMessage() {

}
