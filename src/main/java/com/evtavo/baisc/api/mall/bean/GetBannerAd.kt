/*
 * Holds only a required sn string, with an empty class body.
 */
package com.evtavo.baisc.api.mall.bean

class GetBannerAd(val sn: String) {

}
