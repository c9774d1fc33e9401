/*
 * Carries a single page number in a plain class, without serialization or data-class equality.
 */
package com.evtavo.baisc.api.mall.bean

class LoadMoreForYou(
    val page:Int
)
