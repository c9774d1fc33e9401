package com.example.home_bbs_module.message

/**
 * Every field has a default, so an empty instance is possible; the totals are kept as strings, not
 * numbers.
 */
class UpdateCommunityData(
       var newsFeedId: String = "",//社群动态id
       var id: String = "",//社群id
       var name: String = "",//社群名称
       var brief: String = "",//社群简介
       var iconUrl: String = "",//社群icon url
       var bgUrl: String = "",//社群bg
       var userTotal: String = "",//社群总人数
       var newsTotal: String = "",//社群总动态数
       var join: Boolean = false,//是否加入该社群
       var createId: String = "",//创建者id
       var createName: String = ""//创建者名称
)
