package com.evtavo.baisc.eventmodel

/**
 * logoId 包含了所有logo图片id
 */
class UploadHeadPortraitMessage(
    var headPortraitPath: String, var isSuccess: Boolean = false, var message: String = "", var logoId: String = "",
) {
}
