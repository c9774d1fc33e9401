package com.zenmeno.tpms.entity

/**
 * Every field starts as an empty string and is never null.
 */
class FactoryInfo {
    //工厂信息名称
    var factoryName = ""

    //工厂信息地址
    var factoryAddress = ""

    //工厂信息电话
    var factoryPhone = ""

    //测试时间
    var testTime = ""
}
