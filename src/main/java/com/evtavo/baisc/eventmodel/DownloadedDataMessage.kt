/*
 * Holds an optional list of downloaded software entries, null until set.
 */
package com.evtavo.baisc.eventmodel

import com.evtavo.baisc.api.user.bean.CarSoftwareBean

class DownloadedDataMessage {
    var data: List<CarSoftwareBean>? = null
}
