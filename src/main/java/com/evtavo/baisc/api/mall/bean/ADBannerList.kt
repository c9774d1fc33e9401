package com.evtavo.baisc.api.mall.bean

import com.evtavo.baisc.api.download.bean.Advertising

//轮播图广告
class ADBannerList(val list: MutableList<Advertising>)
