/*
 * Holds login credentials and result fields, defaulting to unsuccessful with empty message and
 * token.
 */
package com.evtavo.baisc.eventmodel

/**
 * accountType has no val or var, so it is not kept as a property.
 */
class AccountLoginMessage(
    var userName : String,
    accountType : AccountType = AccountType.PHONE_NUMBER,
    var pwd : String,
    var isSuccess : Boolean= false,
    var message: String = "",
    var accessToken : String = "",
    var errorCode:Long= 0
)
