package com.example.home_bbs_module.message

//取消点赞
class CancelLike(var id:Long,var newsFeedId: Long,var thumbType:Int,var position:Int,var isComments:Boolean = false)
