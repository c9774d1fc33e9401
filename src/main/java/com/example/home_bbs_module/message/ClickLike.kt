package com.example.home_bbs_module.message

/**
 * 点赞
 */
class ClickLike(
    var id:Long = -1L,
    var newsFeedId: Long,
    var thumbType:Int,
    var position:Int,
    //是否回复或者二级回复
    var isComments:Boolean = false,
    /**
     *点赞用户 社区id
     */
    var communityId:Long = -1L,
    /**
     * 社区的用户的id (被加社区积分的用户)
     */
    var communityCreateId:Long = -1L,
    /**
     * 被点赞的人（加人气值）
     */
    var createId:Long = -1L,
    /**
     * 点赞用户(减去积分的用户)
     */
    var awardUserId:Long = -1L,
    /**
     * 原有积分
     */
    var originalPoints:Int = -1,
)
