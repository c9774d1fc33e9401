package com.evtavo.baisc.eventmodel

import com.evtavo.baisc.api.user.bean.CarSoftwareBean
import com.evtavo.baisc.db.entity.CarLogoEntity

class SoftClickMessage {
    var data: CarSoftwareBean? = null
    /**
     * Required before dispatch: both lookups in the click handler read it with !!.
     */
    var softPackageId: String? = null

    //click return: 0 software found; 1 nothing found; 2 car logo found
    var clickReturnType = -1
    var logoEntity: CarLogoEntity? = null
    var vinCodeString = ""
    var isAutoDiagnoseInput = false
}
