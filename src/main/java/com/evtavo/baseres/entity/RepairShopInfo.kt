/*
 * Mutable holder for a repair shop's name, address and phone, each defaulting to empty.
 */
package com.evtavo.baseres.entity

class RepairShopInfo {

    /**
     * 维修店名
     */
    var name = ""

    /**
     * 维修店地址
     */
    var address = ""

    /**
     * 维修店电话
     */
    var tel = ""
}
