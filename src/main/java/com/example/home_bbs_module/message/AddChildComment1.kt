package com.example.home_bbs_module.message

/**
 * 添加二级子评论
 */
class AddChildComment1(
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
    var imagePath:String = "",
    /**
     *1: 大图 2：小图
     */
    var type: Int,
    var id:Long = -1L,
    /**
     * 创建者ID
     */
    var createId:Int = 0
)
