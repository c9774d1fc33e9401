/*
 * Holds one mutable type value, which is 1 when not given.
 */
package com.example.home_bbs_module.bean

data class TopUpDynamicBean(
    var type: Int = 1
)
