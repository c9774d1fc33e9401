/*
 * Pairs a vin and uid, and checks each against LocalUserManager's defaults.
 */
package com.belrelix.welderen.basic.manager

class LocalUser(
        val vin:String,
        val uid:String
){
    val isDefUid: Boolean get() = uid == LocalUserManager.defaultUid
    val isDefVin: Boolean get() = vin == LocalUserManager.defaultVin
}
