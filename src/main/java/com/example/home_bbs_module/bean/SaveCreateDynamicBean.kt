package com.example.home_bbs_module.bean

import bean.GoodsBean
import com.belrelix.welderen.basic.event.Event
import com.luck.picture.lib.entity.LocalMedia
import com.wt.mention.bean.FormatItemResult

/**
 * Sent as an Event; only classifyIds rejects null.
 */
data class SaveCreateDynamicBean(
    val mediaFile: MutableList<LocalMedia> = arrayListOf(),
    val strTitle: String = "",
    val strContent: String = "",
    val topicList: List<FormatItemResult>? = null,
    val userList: List<FormatItemResult>? = null,
    val classifyIds: MutableList<Int> = arrayListOf(),
    val communities: MutableList<SelectCommunityBean.Record>? = null,
    val isPrivate: Boolean = false,
    val currentTime: Long = 0,
    var eventType: Int = -1,
    var draftFilePath: String = "",
    var isRichEditor: Boolean = false,
    var goodsIds: List<GoodsBean.Record> = arrayListOf()//有关联商品时的商品id列表
) : Event()
