/*
 * Has exactly two constants, EMAIL and PHONE_NUMBER, with no extra data.
 */
package com.evtavo.baisc.eventmodel

//账号的类型
enum class AccountType {
    EMAIL,
    PHONE_NUMBER
}
