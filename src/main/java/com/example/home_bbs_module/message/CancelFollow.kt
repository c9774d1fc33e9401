package com.example.home_bbs_module.message

/** Unfollow the user followeeId. */
class CancelFollow(var followeeId: Int)
