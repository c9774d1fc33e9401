/*
 * Carries one software-detail request and its outcome: input bean in; loaded entity, success flag,
 * message out.
 */
package com.evtavo.baisc.eventmodel

import com.evtavo.baisc.api.user.bean.CarSoftwareBean
import com.evtavo.baisc.db.entity.SoftDetailEntity

class SoftDetailMessage {

    var sofiDetailBean: SoftDetailEntity?=null

    var carSoftwareBean: CarSoftwareBean? = null //传入参数
    var isSuccess: Boolean = false
    var message: String? = null

}
