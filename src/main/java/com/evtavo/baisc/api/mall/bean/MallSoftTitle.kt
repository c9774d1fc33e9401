package com.evtavo.baisc.api.mall.bean

/**
 * Describe : 软件更新
 */
class MallSoftTitle(
    var state: Int = 1,
    //默认不点击，1为点击
    var isChange: Int = 0
)
