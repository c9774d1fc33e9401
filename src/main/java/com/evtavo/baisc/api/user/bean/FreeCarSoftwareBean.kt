/*
 * Holds software id lists, a software entry list and two integer fields, serializable by both
 * kotlinx.serialization and Java serialization.
 */
package com.evtavo.baisc.api.user.bean

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so decoding succeeds when fields are absent.
 */
@Serializable
data class FreeCarSoftwareBean(
    //可选软件
    var canOptionalSoftIds: MutableList<Int> = mutableListOf<Int>(),

    //可选软件列表
    var canOptionalSoftList: MutableList<CarSoftwareBean> = mutableListOf<CarSoftwareBean>(),

    var isOptional: Int = 0,

    var selfSoftNum: Int = 0,

    //可使用软件
    var softIds: MutableList<Int> = mutableListOf<Int>(),
) : java.io.Serializable
