/*
 * Event carrying a feed id with its like type and like count, all required with no defaults.
 */
package com.example.home_bbs_module.bean

import com.belrelix.welderen.basic.event.Event

data class LikeNotifyStateBean(
    var newsFeedId: Long,

    //点赞类型
    var thumbType: Int,

    //动态点赞数
    var likeCount: Int)
    : Event()
