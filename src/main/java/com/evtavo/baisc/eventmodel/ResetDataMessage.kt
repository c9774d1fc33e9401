/*
 * Sent to ResetDataMessenger with a type and returned with data filled.
 */
package com.evtavo.baisc.eventmodel

import com.evtavo.baisc.api.user.bean.CarSoftwareBean

class ResetDataMessage {

    var type = 0

    var data: MutableList<CarSoftwareBean>? = null
}
