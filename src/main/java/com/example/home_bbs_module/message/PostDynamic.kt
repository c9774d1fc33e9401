/*
 * Wraps one SaveCreateDynamicBean, which must be supplied when constructing it.
 */
package com.example.home_bbs_module.message

import com.example.home_bbs_module.bean.SaveCreateDynamicBean

class PostDynamic(
    var saveCreateDynamicBean: SaveCreateDynamicBean
)
