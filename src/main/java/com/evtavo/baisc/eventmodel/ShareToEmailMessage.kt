package com.evtavo.baisc.eventmodel

//邮箱分享
class ShareToEmailMessage {
    //是否成功
    var isSuccess: Boolean? = null

    //分享到的邮箱地址
    var email: String = ""

    //软件名称（车型名称）
    var title: String = ""

    //分享的消息（描述）
    var msg: String = ""

    //报告的url
    var fileUrl: String? = ""

    //软件名称（app名）
    var appName: String = ""

    //用户名称
    var nickname: String = ""
    /**
     * Filled only when the share request fails with a ResponseException.
     */
    var errorMsg: String? = null
}
