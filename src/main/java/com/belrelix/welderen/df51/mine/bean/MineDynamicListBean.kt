package com.belrelix.welderen.df51.mine.bean

import kotlinx.serialization.Serializable

/**
 * One page of the user's posts; pages is the number of the last page.
 */
@Serializable
data class MineDynamicListBean(
    var records: MutableList<MineDynamicRecord> = mutableListOf(),
    var pages: Int = 0
) {
    /**
     * One post. createId -100 marks the drafts entry put in front of the list; imageHeight caches
     * the cover height the list computed.
     */
    @Serializable
    data class MineDynamicRecord(
        var title: String = "",
        var createId: Int = 0,
        var createName: String = "",
        var iconUrl: String? = null,
        var fileType: Int = 0,
        var contentUrls: List<String> = emptyList(),
        var liked: Int = 0,
        var likedCount: Int = 0,
        var imageHeight: Int = 0
    )
}
