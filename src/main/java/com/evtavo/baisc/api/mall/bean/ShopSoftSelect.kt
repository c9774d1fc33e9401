package com.evtavo.baisc.api.mall.bean

//软件列表筛选栏
class ShopSoftSelect
