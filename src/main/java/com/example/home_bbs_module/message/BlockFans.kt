package com.example.home_bbs_module.message

//拉黑
class BlockFans(var followerId:Int,var isUnblock:Boolean = false,var position:Int = 0)
