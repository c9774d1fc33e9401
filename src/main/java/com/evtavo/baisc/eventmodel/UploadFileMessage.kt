/*
 * Holds one file upload's local path, resulting server URL and outcome.
 */
package com.evtavo.baisc.eventmodel

class UploadFileMessage() {

    var isSuccess: Boolean? =null //传入参数
    var filePath: String = ""
    var fileUrl: String? =null  //服务器地址
    var errorMsg: String? =null

}
