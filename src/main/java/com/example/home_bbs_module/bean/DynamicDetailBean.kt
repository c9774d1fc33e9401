/*
 * Holds a post's detail as it is decoded from JSON and passed around the app. Each property has a
 * default, so keys missing from the JSON decode to empty values instead of failing. The bean and
 * its nested types also implement java.io.Serializable, which lets them be written by Java
 * serialization, for example into a Bundle.
 */
package com.example.home_bbs_module.bean

import bean.GoodsBean
import kotlinx.serialization.Serializable

/**
 * A post's detail as queryDetail returns it.
 */
@Serializable
data class DynamicDetailBean(
    var fdNewsFeedContent: FdNewsFeedContent = FdNewsFeedContent(),
    /** The mall goods the post links (shown under a video post). */
    var storeGoodsList: MutableList<GoodsBean.Record> = mutableListOf(),
    /** The author's badges. */
    var badge: DynamicDetailCommentBean.Record.Badge = DynamicDetailCommentBean.Record.Badge()
) : java.io.Serializable {
    /**
     * Holds the post itself. fileType selects the detail scene (1 image, 3 article); visibleRange
     * and userType default to 1 when absent.
     */
    @Serializable
    data class FdNewsFeedContent(
        var id: Long = 0,
        var title: String = "",
        var content: String = "",
        var contentUrls: MutableList<String> = mutableListOf(),
        var createId: Int = 0,
        var createName: String = "",
        var iconUrl: String = "",
        var createTime: Long = 0,
        var updateTime: Long = 0,
        var fileType: Int = 0,
        var liked: Int = 0,
        var likedCount: Int = 0,
        var points: Int = 0,
        var commentTotal: Int = 0,
        var shareCount: Int = 0,
        var visibleRange: Int = 1,
        var isFollow: Boolean = false,
        var userType: Int = 1,
        var brandId: Int = 0,
        var communities: MutableList<Communitie> = mutableListOf(),
        var topicNames: MutableList<String> = mutableListOf(),
        var users: MutableList<User> = mutableListOf()
    ) : java.io.Serializable

    /** A user mentioned with @ in the post. */
    @Serializable
    data class User(val id: Int = 0, val userName: String = "", val brandId: Int = 0, val userType: Int = 1) : java.io.Serializable
}
