/*
 * Holds one page of comments on a dynamic post, decoded with kotlinx.serialization, where every
 * default lets missing JSON fields decode. Each Record is a top-level comment and also a
 * BaseRecyclerViewAdapterHelper tree node: its replies become child nodes, and a footer node
 * appears while some replies are not loaded yet. Replay is a leaf node. Record and Replay each
 * declare their own nested badge types; these have the same shape but are separate classes.
 */
package com.example.home_bbs_module.bean

import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.entity.node.NodeFooterImp
import com.example.home_bbs_module.provider.RootFooterNode
import kotlinx.serialization.Serializable

/**
 * current, pages, size and total describe the paging; records holds only the comments of this
 * page.
 */
@Serializable
data class DynamicDetailCommentBean(
    val current: Int = 0,
    val pages: Int = 0,
    val records: MutableList<Record> = mutableListOf(),
    val size: Int = 0,
    val total: Int = 0
){
    /**
     * Mutable fields such as liked, likedCount, replayList and childCommentCurPage can be changed
     * in place after decoding, so the adapter can redraw without a new request.
     */
    @Serializable
    data class Record(
        var avatar: String = "",
        val commentContent: String = "",
        var commentUrl: String = "",
        var createTime: Long=0,
        val id: Long = 0,
        var liked: Int = 0,
        var likedCount: Int = 0,
        val newsFeedId: Long = 0,
        var replayList: MutableList<Replay> = arrayListOf(),
        var replayTotals: Int = 0,
        val type: Int = 0,
        val userId: Int = 0,
        val userType: Int = 1,
        val brandId: Int = 0,
        val userName: String = "",
        val replyUserId: Int = 0,
        val replyUserName: String = "",
        var points: Int = 0,//积分

        var childCommentCurPage: Int = 1,//子评论当前页数
        var remainingQuantity: Int = 0,//剩余评论数量
        val badge: Badge = Badge()

    ):BaseNode(),NodeFooterImp{
        /**
         * The cast returns the same list object, so replies appended to replayList show up as
         * children, and edits through childNode change replayList.
         */
        override val childNode: MutableList<BaseNode>? get() {
            return replayList as MutableList<BaseNode>
        }

        /**
         * With replayTotals 5 and 2 loaded replies, this returns a footer carrying "3". With
         * replayTotals 1, or all replies loaded, there is no footer.
         */
        override val footerNode: BaseNode? get() {
            //如果子评论数量大于1且未显示所有子评论时，FooterNode需展示，否则不展示
            if(replayTotals>1 && replayList.size<replayTotals){
                return RootFooterNode((replayTotals-replayList.size).toString(),false)
            }
            return null;
        }

        /**
         * Replay mirrors Record's fields but has no paging counters and no footer.
         */
        @Serializable
        data class Replay(
            val commentContent: String = "",
            val createTime: Long = 0,
            val id: Long = 0,
            var liked: Int = 0,
            var likedCount: Int = 0,
            val newsFeedId: Long = 0,
            val type: Int = 0,
            val userId: Int = 0,
            val userType: Int = 1,
            val brandId: Int = 0,
            val userName: String = "",
            val replyUserId: Int = 0,
            val replyUserName: String = "",
            var points: Int = 0,//积分
            val commentUrl: String = "",
            val avatar: String = "",
            val badge: Badge = Badge()
        ):BaseNode(){
            /**
             * Returning null makes every reply a leaf with no nested replies.
             */
            override val childNode: MutableList<BaseNode>? get() {
                return null
            }
            /**
             * Inside Replay, the names Badge, CarOwner, Social and Technician refer to these
             * nested classes, not Record's.
             */
            @Serializable
            class Badge(
                val carOwner: CarOwner?=null,
                val reputation: String="",
                val social: Social?=null,
                val technician: Technician?=null
            ):java.io.Serializable

            @Serializable
            data class CarOwner(
                var derive: String ? =null,
                var show: String ? =null
            ):java.io.Serializable

            @Serializable
            class Social(
                val derive: String ? =null,
                val show: String ? =null
            ):java.io.Serializable

            @Serializable
            class Technician(
                val derive: String ? =null,
                val show: String ? =null
            ):java.io.Serializable
        }


        /**
         * Record's badge field uses this class. Java Serializable lets it be passed through a
         * Bundle or Intent.
         */
        @Serializable
        class Badge(
            val carOwner: CarOwner?=null,
            val reputation: String="",
            val social: Social?=null,
            val technician: Technician?=null
        ):java.io.Serializable

        @Serializable
        class Social(
            val derive: String ? =null,
            val show: String ? =null
        ):java.io.Serializable
        @Serializable
        data class CarOwner(
            var derive: String ? =null,
            var show: String ? =null
        ):java.io.Serializable
        @Serializable
        class Technician(
            val derive: String ? =null,
            val show: String ? =null
        ):java.io.Serializable
    }
}
