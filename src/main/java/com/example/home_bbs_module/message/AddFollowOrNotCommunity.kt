/*
 * Bundles feed, community and user ids, each kept as strings.
 */
package com.example.home_bbs_module.message

class AddFollowOrNotCommunity(var newsFeedId: String,var communityId:String,var userId:String)
