/*
 * Carries one required sn string and declares no methods or other fields.
 */
package com.evtavo.baisc.api.mall.bean

class GetSoft(val sn: String) {

}
