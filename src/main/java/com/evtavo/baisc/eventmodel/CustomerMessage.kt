/*
 * Carries customer data between callers for the five operations in CustomerType, and requestType
 * says which one a message is for. One mutable object serves every operation, so which fields are
 * filled depends on that type. toString leaves out id and logoId.
 */
package com.evtavo.baisc.eventmodel

import com.evtavo.baisc.api.mine.bean.CustomerInfoBean

class CustomerMessage {
    var id: Long = 0
    var logoId : String = ""
    var headPortraitPath: String? = null
    var customerName: String? = null
    var customerEmail:String? = null
    var customerPhone:String? = null
    var vinCode:String? = null
    var isSuccess:Boolean? = null
    var requestType:CustomerType? = null
    var customerManagerList:MutableList<CustomerInfoBean>? = null

    override fun toString(): String {
        return "CustomerMessage(headPortraitPath=$headPortraitPath, customerName=$customerName, customerEmail=$customerEmail, customerPhone=$customerPhone, vinCode=$vinCode, isSuccess=$isSuccess, requestType=$requestType, customerManagerList=$customerManagerList)"
    }

    enum class CustomerType{
        ADD_CUSTOMER_INFO,
        MODIFY_CUSTOMER_INFO,
        GET_CUSTOMER_MANAGER_LIST,
        DELETE_CUSTOMER_MANAGER,
        UPLOAD_HEAD_PORTRAIT,
    }
}
