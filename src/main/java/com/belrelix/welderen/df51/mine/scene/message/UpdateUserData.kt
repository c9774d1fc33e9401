/*
 * Six mutable strings with defaults, so callers can omit any of them; unlike SocialData, equality
 * is by reference.
 */
package com.belrelix.welderen.df51.mine.scene.message

class UpdateUserData(
    var user_id: String="",
    var name: String="",
    var bio: String="",
    var sex: String="",
    var job: String="",
    var birthday: String="",
)
