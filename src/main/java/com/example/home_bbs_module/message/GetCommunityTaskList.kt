package com.example.home_bbs_module.message

/** The assessment tasks of community id. */
class GetCommunityTaskList(var id: Int)
