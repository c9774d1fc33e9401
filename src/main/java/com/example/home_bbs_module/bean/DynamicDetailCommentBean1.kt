/*
 * Holds one page of comments on a feed item: page counters wrap a list of Record entries, each
 * with its own nested Replay list and Badge. Every property has a default, so each class can be
 * built with no arguments, giving zero counters and empty lists.
 */
package com.example.home_bbs_module.bean

data class DynamicDetailCommentBean1(
    val current: Int = 0,
    val pages: Int = 0,
    val records: List<Record> = listOf(),
    val size: Int = 0,
    val total: Int = 0
) {
    /**
     * replayList holds the replies carried with this comment, while replayTotals is a separate
     * count that nothing here ties to that list's size.
     */
    data class Record(
        val avatar: String = "",
        val badge:Badge = Badge(),
        val commentContent: String = "",
        val createTime: Long = 0,
        val id: String = "",
        val liked: Int = 0,
        val likedCount: Int = 0,
        val newsFeedId: String = "",
        val replayList: List<Replay> = listOf(),
        val replayTotals: Int = 0,
        val type: Int = 0,
        val userId: Int = 0,
        val userName: String = ""
    ){
        //回复消息表
        data class Replay(

            val avatar: String = "",
            val badge: Badge = Badge(),
            val commentContent: String = "",
            val createTime: Long = 0,
            val id: String = "",
            val liked: Int = 0,
            val likedCount: Int = 0,
            val newsFeedId: String = "",
            val type: Int = 0,
            val userId: Int = 0,
            val userName: String = ""
        ){
            /**
             * Inside Replay this nested Badge is found before Record.Badge, so replies use it; it
             * matches Record.Badge in shape but is a separate type.
             */
            data class Badge(
                val carOwner: CarOwner = CarOwner(),
                val reputation: String = "",
                val social: Social = Social(),
                val technician: Technician = Technician(),
                val userId: Int = 0
            ) {
                data class CarOwner(
                    val derive: Int = 0,
                    val show: Int = 0
                )

                class Social

                data class Technician(
                    val derive: Int = 0,
                    val show: Int = 0
                )
            }
        }
        //        消息标识付
        data class Badge(val carOwner: CarOwner = CarOwner(),
                         val reputation: String = "",
                         val social: Social = Social(),
                         val technician: Technician = Technician(),
                         val userId: Int = 0){
            data class CarOwner(
                    val derive: Int = 0,
                    val show: Int = 0
            )

            /**
             * Social has no properties and is not a data class, so it compares by reference, and
             * two separately built Badge values are never equal.
             */
            class Social

            data class Technician(
                    val derive: Int = 0,
                    val show: Int = 0
            )
        }
    }
}
