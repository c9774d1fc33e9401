/*
 * Serializable bean of four mutable String fields, each with a default, so the input may omit any
 * of them.
 */
package com.evtavo.baisc.api.mall.bean

import kotlinx.serialization.Serializable

@Serializable
data class ExploreBannerAndClassify (var termsName:String = "", var termsDesc:String = "", var icon:String = "", var state:String = "")
