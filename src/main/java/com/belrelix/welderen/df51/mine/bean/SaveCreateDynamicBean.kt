/*
 * Holds one draft post: picked media, title, body text, added topics, mentioned users, chosen
 * communities, a privacy flag and a creation time.
 */
package com.belrelix.welderen.df51.mine.bean

import com.luck.picture.lib.entity.LocalMedia
import com.wt.mention.bean.FormatItemResult

/**
 * The topic, user and community lists have no defaults, so every caller must pass them, even as
 * null.
 */
data class SaveCreateDynamicBean(
    var mediaFile: MutableList<LocalMedia> = ArrayList(),     // 媒体资源
    var strTitle: String = "",                              // 标题
    var strContent: String = "",                               // 输入内容
    var topicList: List<FormatItemResult>?,                  // 添加的话题
    var userList: List<FormatItemResult>?,                   // 提及的用户
    var communities: List<SelectCommunityBean.Record>?,    // 选的圈子
    var isPrivate: Boolean = false,
    var currentTime: Long = 0 // 创建时间
)
