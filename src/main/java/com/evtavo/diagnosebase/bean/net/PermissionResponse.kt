package com.evtavo.diagnosebase.bean.net

/**
 * The gateway's answer to an online request or upload by key (queryRequestByKey, the kiswb upload): whether the user may
 * have it.
 */
class PermissionResponse : BaseResponse() {
    var hasPermissions: Boolean = false
}
