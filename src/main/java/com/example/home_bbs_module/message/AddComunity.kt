package com.example.home_bbs_module.message

import java.io.File

/**
 * 上传社区信息
 */
class AddComunity(var addComunity:AddComunityData,
                  var files: ArrayList<File>,
                  var communityId:Int = 0
)
