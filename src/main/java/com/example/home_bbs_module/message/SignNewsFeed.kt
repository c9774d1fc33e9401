package com.example.home_bbs_module.message

/** Sign in on the post id (read task). */
class SignNewsFeed(var id: Long)
