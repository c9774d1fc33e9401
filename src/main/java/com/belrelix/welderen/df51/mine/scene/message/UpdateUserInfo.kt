/*
 * Wraps an UpdateUserData with a file string; type is 1 when not given.
 */
package com.belrelix.welderen.df51.mine.scene.message

class UpdateUserInfo(
    var userInfo: UpdateUserData,
    var file: String,
    var type: Int = 1,
)
