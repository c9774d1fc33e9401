package com.example.home_bbs_module.message

/**
 * 上传社区信息
 */
class AddComunityData(var name:String,var brief:String)
