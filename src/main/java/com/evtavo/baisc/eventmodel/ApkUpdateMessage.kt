/*
 * Carries the per-app update rows and whether the fetch succeeded.
 */
package com.evtavo.baisc.eventmodel

import com.evtavo.baisc.api.download.bean.AppUpdateBeanExp

class ApkUpdateMessage {
    var apkStateList : List<AppUpdateBeanExp> = ArrayList()
    var isSuccess = false
}
