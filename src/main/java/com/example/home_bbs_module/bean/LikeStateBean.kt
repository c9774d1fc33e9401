/*
 * Event reporting a like result for an id: success flag and type, with isComments defaulting to
 * false and likeCount to 1.
 */
package com.example.home_bbs_module.bean

import com.belrelix.welderen.basic.event.Event

data class LikeStateBean(
    //点赞状态
    var suc: Boolean,
    //点赞类型
    var thumbType: Int,
    var id: Long,
    var isComments: Boolean = false,
    var likeCount: Int = 1
): Event()
