/*
 * Mutable holder pairing an Int fraction and a checkbox flag (default false) with one
 * DynamicListBean.Record.
 */
package com.example.home_bbs_module.bean

data class LikeDialogBean(
    var fraction: Int,
    var isCheckBox: Boolean = false,
    var dynamicListBean: DynamicListBean.Record,
)
