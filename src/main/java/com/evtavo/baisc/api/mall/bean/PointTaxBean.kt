package com.evtavo.baisc.api.mall.bean

import kotlinx.serialization.Serializable

//软件积分税费 (api/v2/getSoftPointTax); the tree reads none of its fields
@Serializable
class PointTaxBean
