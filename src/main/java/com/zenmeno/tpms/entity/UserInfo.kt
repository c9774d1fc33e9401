/*
 * Holds nullable user details under info, each unset until assigned.
 */
package com.zenmeno.tpms.entity

class UserInfo {
    var info:Info? = null

    class Info{
        var id:String? = null
        var loginAt:String? = null
        var phone:String? = null
    }

}
