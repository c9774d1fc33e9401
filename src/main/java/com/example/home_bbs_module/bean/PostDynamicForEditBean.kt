package com.example.home_bbs_module.bean

/**
 * The jsonContent part of an edit request: PostDynamicBean's fields for the post id.
 */
data class PostDynamicForEditBean(
    val id: String,
    val title: String,
    val content: String,
    val topicNames: List<String>,
    val users: List<User>,
    val classifyIds: List<Int>,
    val visibleRange: Int,
    val groupIds: List<Int?>,
    val fileType: Int,
    val goodsIds: List<Int?>
) {
    /** A user mentioned with @. */
    data class User(val id: Int, val name: String)
}
