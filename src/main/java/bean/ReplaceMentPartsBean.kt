/*
 * Serializable product entry for multi-type adapter lists; all text fields default to empty
 * strings, and itemType defaults to 2.
 */
package bean

import com.chad.library.adapter.base.entity.MultiItemEntity
import kotlinx.serialization.Serializable

@Serializable
data class ReplaceMentPartsBean (
    var goodsName: String = "",
    var imgUrl: String = "",
    var goodsDesc: String = "",
    var price: String = "",
    var scribePrice: String = "",
    var exchangePointFlag: String = "",
    override val itemType: Int = 2
) : MultiItemEntity {
    /**
     * The default itemType 2 equals SIFT.
     */
    companion object {
        val BRAND = 0
        val LINE = 1
        val SIFT = 2
        val PRODUCT = 3
    }

}
