package com.example.home_bbs_module.message

/** Follow the user followeeId. */
class ClickFollow(var followeeId: Int)
