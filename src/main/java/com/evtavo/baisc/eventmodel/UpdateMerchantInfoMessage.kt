/*
 * Plain holder for a merchant-info update result; every field is mutable and defaults to false or
 * an empty string when omitted.
 */
package com.evtavo.baisc.eventmodel

class UpdateMerchantInfoMessage(isSuccess: Boolean= false,errorMessage: String="",
                                logoId: String ="", address: String="",
                                shopName: String ="", phoneNum: String="") {
    var isSuccess: Boolean= isSuccess  //传入参数
    var errorMessage: String = errorMessage  //传入参数
    var logoId: String = logoId  //传入参数
    var address: String = address  //传入参数
    var shopName: String = shopName  //传入参数
    var phoneNum: String = phoneNum  //传入参数
}
