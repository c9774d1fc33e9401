package com.example.home_bbs_module.message

/** Run the community admin task id. */
class ManagerTask(var id: Int)
