package com.example.home_bbs_module.bean

/**
 * The jsonContent part of a publish request: visibleRange 1 public, 2 private; groupIds holds at most one community;
 * fileType 1 image post, 2 video post, 3 rich-text article.
 */
data class PostDynamicBean(
    val title: String,
    val content: String,
    val topicNames: List<String>,
    val users: List<User>,
    val classifyIds: List<Int>,
    val visibleRange: Int,
    val groupIds: List<Int>,
    val fileType: Int,
    val goodsIds: List<Int>
) {
    /** A user mentioned with @. */
    data class User(val id: Int, val name: String)
}
