/*
 * Groups the home page's sections into one serializable record; each section may be null, and the
 * seckill and for-you sections share one type.
 */
package com.evtavo.baisc.api.mall.bean

import kotlinx.serialization.Serializable

@Serializable
data class HomeDetailsInfo(
    val termsData: List<ExploreBannerAndClassify>?,
    val classifyData: List<ClassifyDataInfo>?,
    val customModule: List<CustomModuleInfo>?,
    val seckillData: ForYouInfo?,
    val forYouData: ForYouInfo?,
    val linkUrl: LinkInfo?
)
