package com.example.home_bbs_module.utils

/**
 * 高亮信息
 *
 * @property startPosition 开始位置
 * @property endPosition 结束位置
 * @property id 被点击的id
 * @property isUser 是否是用户
 * @property brandId 品牌ID
 * @property userType 用户类型
 * @property content 需要展示的字
 * @property clickListener 监听
 */
class HighlightInfo(
    val startPosition: Int,
    val endPosition: Int,
    val id: String,
    val content: String,
    val isUser: Boolean,
    val brandId: Int = 0,
    val userType: Int = 1,
    val clickListener: (id: String, content: String, isVip: Boolean, brandId: Int, userType: Int) -> Unit,
)
