package com.belrelix.welderen.df51.mine.bean

import com.luck.picture.lib.entity.LocalMedia
import com.wt.mention.bean.FormatItemResult

/**
 * 草稿箱数据类
 * @param mediaFile 媒体文件列表
 * @param strTitle 标题
 * @param strContent 内容
 * @param topicList 话题列表
 * @param userList 用户标记列表
 * @param communities 社区列表
 * @param isPrivate 是否私密
 * @param currentTime 草稿时间
 */
class DraftBean(
    val mediaFile: List<LocalMedia> = arrayListOf(),
    val strTitle: String = "",
    val strContent: String = "",
    val topicList: List<FormatItemResult>?,
    val userList: List<FormatItemResult>?,
    val communities: List<DraftCommunitiesData>?,
    val isPrivate: Boolean = false,
    var currentTime: Long = 0
) {
    /**
     * Hand-written because this is not a data class; currentTime is left out, so drafts that
     * differ only in save time print identically, while full title and content are included.
     */
    override fun toString(): String {
        return "DraftBean(mediaFile=$mediaFile, strTitle='$strTitle', strContent='$strContent', topicList=$topicList, userList=$userList, communities=$communities, isPrivate=$isPrivate)"
    }

}
