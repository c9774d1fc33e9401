/*
 * Holds search strings in a mutable list that starts empty by default.
 */
package com.example.home_bbs_module.bean

data class SearchHistory(
    var list: MutableList<String> = arrayListOf()
)
