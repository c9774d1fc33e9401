package com.bramerel.picker

import java.io.Serializable

/*
*@describe 选择后的结果集
*/
data class MediaData(var mimeType: MimeType, var filePath:String, var width:Int = 0, var heigh:Int = 0,var duration:Long = 0): Serializable
