package com.evtavo.baisc.entity

import com.evtavo.baisc.base.message.CommonMessage
import kotlinx.serialization.Serializable

/**
 * Property names double as serialized keys, so renaming one changes the format; only id is
 * non-null.
 */
@Serializable
data class MerchantBean(
    val id : Long, //店铺id
    val logo_id: String?,//店铺logo id
    val shop_name: String?,//店铺名称
    val phone_number: String?,//电话号码
    val address: String?,//地址
    val create_time: String?,//创建时间
    val update_time: String?,//更新时间
    val delete_time: String?,//删除时间
    val user_id: String?,
    val localurl: String?//logo 本地文件
) : CommonMessage(), java.io.Serializable
