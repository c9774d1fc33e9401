/*
 * Plain holder for one mutable String id, with no default.
 */
package com.example.home_bbs_module.message

class GetDynamicDetail(
    var id: String
)
