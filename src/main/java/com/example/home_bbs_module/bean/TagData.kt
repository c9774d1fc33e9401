package com.example.home_bbs_module.bean

/**
 * 保存标签信息
 *
 * @property hashtagsName 标签名称
 * @property id 标签id
 * @property type 标签分类
 */
data class TagData(
    val hashtagsName: String,
    val id: Int,
    val type: Int
)
