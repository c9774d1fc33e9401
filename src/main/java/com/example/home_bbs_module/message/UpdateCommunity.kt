package com.example.home_bbs_module.message

import java.io.File

//用户上传社群信息
class UpdateCommunity(
    var updateCommunityData: UpdateCommunityData,
    var files: ArrayList<File>,
    var uploadType: String

)
