package com.example.home_bbs_module.bean

import kotlinx.serialization.Serializable

/**
 * Description: 社区Feed流实体类
 */
@Serializable
data class CommunityNewsFeedRecord(
    /**
     * 评论数
     */
    val commentTotal: Int = 0,
    /**
     * 内容
     */
    val content: String = "",
    /**
     * 图片地址或封面地址
     */
    val contentUrls: MutableList<String>,
    /**
     * 创建ID
     */
    val createId: Int = 0,
    /**
     * 创建名字
     */
    val createName: String = "",
    /**
     * 创建时间
     */
    val createTime: Long = 0,
    /**
     * 内容类型
     */
    val fileType: Int = 0,
    /**
     * 头像
     */
    val iconUrl: String = "",
    /**
     * id
     */
    val id: Long = 0,
    /**
     * 是否点赞了
     */
    var liked: Int = 0,
    /**
     * 点赞总数
     */
    var likedCount: Int = 0,
    /**
     * 资讯类型
     */
    val newsType: Int = 0,
    /**
     * 积分
     */
    var points: Int = 0,
    /**
     * 标题
     */
    val title: String = "",
    /**
     * 群列表
     */
    val communities: MutableList<Communitie> = mutableListOf()
)
