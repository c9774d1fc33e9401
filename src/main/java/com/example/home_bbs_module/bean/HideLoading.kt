package com.example.home_bbs_module.bean

import kotlinx.serialization.Serializable

/**
 * 关闭弹窗
 */
@Serializable
data class HideLoading(var s: String)
