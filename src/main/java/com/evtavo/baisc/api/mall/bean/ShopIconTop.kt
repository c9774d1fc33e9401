package com.evtavo.baisc.api.mall.bean

//商城导航图标栏
class ShopIconTop
