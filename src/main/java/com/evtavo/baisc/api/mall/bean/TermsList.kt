package com.evtavo.baisc.api.mall.bean

//条款分类
class TermsList(val list: List<ExploreBannerAndClassify>)
