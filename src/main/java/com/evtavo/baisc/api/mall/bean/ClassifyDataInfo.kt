package com.evtavo.baisc.api.mall.bean

import kotlinx.serialization.Serializable

//首页分类: no caller reads its fields; unknown keys are ignored by the converter
@Serializable
class ClassifyDataInfo
