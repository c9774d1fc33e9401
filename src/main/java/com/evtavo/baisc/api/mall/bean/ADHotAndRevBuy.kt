package com.evtavo.baisc.api.mall.bean

import com.evtavo.baisc.api.download.bean.GoodsBean

//热门商品与推荐商品
class ADHotAndRevBuy(val hot: List<GoodsBean>, val rev: List<GoodsBean>)
