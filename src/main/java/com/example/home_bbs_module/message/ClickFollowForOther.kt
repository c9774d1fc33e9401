/*
 * Bundles feed id, createId and user id, all as strings.
 */
package com.example.home_bbs_module.message

class ClickFollowForOther(var newsFeedId: String,var createId:String,var userId:String)
