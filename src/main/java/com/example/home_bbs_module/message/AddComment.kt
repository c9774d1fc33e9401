/*
 * Carries a comment on a feed item, with image path defaulting to empty and no reply fields.
 */
package com.example.home_bbs_module.message

class AddComment(
    /**
     * 动态ID
     */
    var newsFeedId: Long,
    /**
     * 评论内容(可为空)
     */
    var commentContent: String,
    /**
     * 评论图片
     */
    var imagePath:String="",
    /**
     *1: 大图 2：小图
     */
    var type: Int
)
