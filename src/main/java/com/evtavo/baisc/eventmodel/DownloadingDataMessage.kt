/*
 * Holds a nullable list of car software records, null by default.
 */
package com.evtavo.baisc.eventmodel

import com.evtavo.baisc.api.user.bean.CarSoftwareBean

class DownloadingDataMessage {
    var data:List<CarSoftwareBean>?=null
}
