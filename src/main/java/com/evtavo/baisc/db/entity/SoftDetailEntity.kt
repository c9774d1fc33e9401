/*
 * Room row of the shop_cart table; each property maps to the column named in its annotation, and
 * the class is java.io.Serializable so a row can be passed whole.
 */
package com.evtavo.baisc.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

/**
 * One software item in the shopping cart (shop_cart); daoId 0 lets the table assign a key.
 */
@Entity(tableName = "shop_cart")
class SoftDetailEntity : Serializable {
    @PrimaryKey(autoGenerate = true)
    var daoId: Long = 0
    @ColumnInfo(name = "soft_id")
    var softId: Int = 0
    @ColumnInfo(name = "price")
    var price: Double = 0.0
    @ColumnInfo(name = "price_unit")
    var priceUnit: String? = null
    @ColumnInfo(name = "soft_name")
    var softName: String = ""
    @ColumnInfo(name = "soft_size")
    var softSize: Long = 0
    @ColumnInfo(name = "version_no")
    var versionNo: String = ""
    @ColumnInfo(name = "shop_type")
    var shopType: Int = 0
    @ColumnInfo(name = "shop_num")
    var shopNum: Int = 0
    /**
     * sn, userId, softPackageId, icon and priceUnit are nullable, so a row can be stored without
     * them.
     */
    @ColumnInfo(name = "sn")
    var sn: String? = null
    @ColumnInfo(name = "user_id")
    var userId: String? = null
    @ColumnInfo(name = "soft_package_id")
    var softPackageId: String? = null
    @ColumnInfo(name = "icon")
    var icon: String? = null
    /**
     * The selection flag is an Int column, not a Boolean, so it holds a number.
     */
    @ColumnInfo(name = "is_select")
    var select: Int = 0
}
