/*
 * Carries one link string whose empty default lets decoding succeed when the field is absent.
 */
package com.evtavo.baisc.api.mall.bean

import kotlinx.serialization.Serializable

@Serializable
data class LinkInfo(
    var instantKillUrl: String = ""
)
