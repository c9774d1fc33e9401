package com.xiaojinzi.component.impl

import com.xiaojinzi.component.bean.RouterBean

/**
 * 存储一个模块里面的所有路由表的数据类
 */
data class ModuleRouterBean(
    val moduleName: String,
    val routerMap: List<RouterBean>
)
