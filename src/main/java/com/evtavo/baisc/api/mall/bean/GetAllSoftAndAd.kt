/*
 * Wraps a single required sn string; the class declares no other members.
 */
package com.evtavo.baisc.api.mall.bean

class GetAllSoftAndAd(val sn: String) {
}
