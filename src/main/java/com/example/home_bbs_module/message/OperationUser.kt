/*
 * Bundles a user, a community, an operation type, a position, a name and a state.
 */
package com.example.home_bbs_module.message

class OperationUser(
    var userId: Int,
    var communityId: Int,
    var type: Int,
    var position: Int = 0,
    var userName: String,
    var state: Int = -1
)
