package com.example.home_bbs_module.message

/** Delete the comment id shown at position; sent back as the result once deleted. */
class DelComment(var id: Long, var position: Int)
