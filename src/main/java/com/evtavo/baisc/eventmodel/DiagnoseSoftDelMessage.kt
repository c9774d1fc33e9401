/*
 * Holds a car software list with postion, which defaults to -1.
 */
package com.evtavo.baisc.eventmodel

import com.evtavo.baisc.api.user.bean.CarSoftwareBean

class DiagnoseSoftDelMessage {
    var postion = -1
    var softs:ArrayList<CarSoftwareBean>? = null
}
