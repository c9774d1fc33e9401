package com.evtavo.baisc.api.mall.bean

import com.evtavo.baisc.db.entity.SoftPackageEntity

//设备已有的软件列表
class ResultSoftList(val list: List<SoftPackageEntity>)
