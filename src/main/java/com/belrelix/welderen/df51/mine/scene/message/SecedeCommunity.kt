package com.belrelix.welderen.df51.mine.scene.message

/**
 * 退出社区
 */
class SecedeCommunity(var id: Int, var position: Int = 0)
