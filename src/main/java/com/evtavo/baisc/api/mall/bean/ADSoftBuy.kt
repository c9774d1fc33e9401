package com.evtavo.baisc.api.mall.bean

import com.evtavo.baisc.api.download.bean.GoodsBean

//组合商品
class ADSoftBuy(val list: List<GoodsBean>)
