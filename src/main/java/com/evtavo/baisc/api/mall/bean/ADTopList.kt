package com.evtavo.baisc.api.mall.bean

import com.evtavo.baisc.api.download.bean.Advertising

//顶部广告位
class ADTopList(val list: MutableList<Advertising>)
