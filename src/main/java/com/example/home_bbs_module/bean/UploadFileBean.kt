package com.example.home_bbs_module.bean

import kotlinx.serialization.Serializable

/**
 * 上传文件实体类
 */
@Serializable
data class UploadFileBean(
    val records: List<String> = emptyList(),
): java.io.Serializable
