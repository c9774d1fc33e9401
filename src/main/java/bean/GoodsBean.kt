/*
 * Holds one page of goods from a paged result: page counters plus a list of Record items. Every
 * property has a default, so kotlinx serialization fills any missing field with zero or an empty
 * value.
 */
package bean

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.belrelix.welderen.basic.event.Event
import kotlinx.serialization.Serializable

@Serializable
data class GoodsBean(
    val current: Int = 0,
    val pages: Int = 0,
    val records: MutableList<Record> = mutableListOf(),
    val size: Int = 0,
    val total: Int = 0
) {
    /**
     * Record is both an Event and a MultiItemEntity. itemType defaults to PRODUCT and goodsType
     * defaults to SIFT. killId is its only mutable field.
     */
    @Serializable
    data class Record(
        val brandId: String = "",
        val classifyId: String = "",
        val createTime: String = "",
        val currency: String = "",
        val exchangePointFlag: Int = 0,
        val goodsDesc: String = "",
        val goodsName: String = "",
        val id: Int = 0,
        val imgUrl: String = "",
        val linkUrl: String = "",
        val price: Double = 0.0,
        val scribePrice: Double = 0.0,
        val state: String = "",
        val goodsType: Int = SIFT,
        override val itemType: Int = PRODUCT,
        var killId: String = ""
    ): Event(), MultiItemEntity {
        /**
         * These four values, 0 to 3, are the defaults used by goodsType and itemType. They are
         * plain val rather than const.
         */
        companion object {
            val BRAND = 0
            val LINE = 1
            val SIFT = 2
            val PRODUCT = 3
        }
    }
}
