package com.example.home_bbs_module.message

/**
 * 二级评论
 */
class AddChildComment(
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
    var type: Int,
    var id:Long = -1L,
    /**
     *回复id
     */
    var replyUserId:Int = -1,
    /**
     *回复用户
     */
    var replyUserName:String?="",
    /**
     * 创建者ID
     */
    var createId:Int = 0
)
