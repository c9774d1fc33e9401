package com.example.home_bbs_module.bean

import kotlinx.serialization.Serializable

/**
 * A page of the post feed, as the queryNewsfeedPage family returns it.
 */
@Serializable
data class DynamicListBean(
    val current: Int = 0,
    val pages: Int = 0,
    var records: MutableList<Record> = mutableListOf(),
    val size: Int = 0,
    val total: Int = 0
) {
    /**
     * One post. The fields after communities are local: the drafts placeholder (createId -100) carries the draft count
     * and its first media path; a publish result carries the draft it came from and whether it succeeded.
     */
    @Serializable
    data class Record(
        var id: Long = 0,
        var title: String = "",
        var content: String = "",
        var contentUrls: MutableList<String> = mutableListOf(),
        var createId: Int = 0,
        /** The author on records that carry it under this name (createId 0). */
        var userId: Int = 0,
        /** The post a comment belongs to, on a comment copied into a record (the like dialog's). */
        var newsFeedId: Long = 0,
        var createName: String = "",
        var iconUrl: String = "",
        var createTime: Long = 0,
        var fileType: Int = 0,
        var liked: Int = 0,
        var likedCount: Int = 0,
        var points: Int = 0,
        var commentTotal: Int = 0,
        var shareCount: Int = 0,
        var visibleRange: Int = 1,
        var top: Boolean = false,
        var isFollow: Boolean = false,
        var userType: Int = 1,
        var brandId: Int = 0,
        var communities: MutableList<Communitie> = mutableListOf(),
        var imageHeight: Int = 0,
        var drafts: Int = 0,
        var draftMediaPath: String = "",
        var draftFilePath: String = "",
        var isSuc: Boolean = true
    ) : java.io.Serializable
}
