/*
 * Request and reply for a license action on one car software item, keeping its list view holder
 * for the UI.
 */
package com.evtavo.baisc.eventmodel

import com.drake.brv.BindingAdapter
import com.evtavo.baisc.api.user.bean.CarSoftwareBean

class GetLicenseMessage {
    var carSoftwareBean: CarSoftwareBean? = null
    var viewHolder: BindingAdapter.BindingViewHolder? = null
    var isOnekeyDownload: Boolean = false
    var isSuccess: Boolean = false
    var message: String? = null
}
