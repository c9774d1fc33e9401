package com.example.home_bbs_module.message

/** Ask which operations (publishing, ...) the user may not do now. */
class UserOperationCheck
