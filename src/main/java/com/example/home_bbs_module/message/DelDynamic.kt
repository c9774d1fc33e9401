/*
 * Carries the id to delete; community fields default to empty strings.
 */
package com.example.home_bbs_module.message

class DelDynamic(var id:Long,var communityId:String = "",var communityUserId:String = "") //删除动态
