/*
 * Wraps a SaveCreateDynamicBean together with a string id that defaults to empty.
 */
package com.example.home_bbs_module.message

import com.example.home_bbs_module.bean.SaveCreateDynamicBean

class PostDynamicForEdit(
    var saveCreateDynamicBean: SaveCreateDynamicBean,
    var id: String = ""
)
