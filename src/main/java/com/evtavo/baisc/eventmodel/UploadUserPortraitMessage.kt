package com.evtavo.baisc.eventmodel

import com.evtavo.baisc.base.message.CommonMessage

/**
 * 上传用户照片 请求
 */
class UploadUserPortraitMessage(
    var headPortraitPath: String,
    var message: String = "",
    var headUrl: String = ""
) :
    CommonMessage() {
}
