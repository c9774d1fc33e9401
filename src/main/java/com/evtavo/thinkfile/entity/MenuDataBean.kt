package com.evtavo.thinkfile.entity

//控制单元配置表
data class MenuDataBean(val ecumode: String, var imdata: List<ImdataBean>)
