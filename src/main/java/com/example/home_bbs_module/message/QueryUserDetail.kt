/*
 * Holds a user id and an integer type that defaults to 1.
 */
package com.example.home_bbs_module.message

class QueryUserDetail(var userId: String, var type: Int = 1) {
}
