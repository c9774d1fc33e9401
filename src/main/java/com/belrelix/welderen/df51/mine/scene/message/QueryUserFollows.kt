package com.belrelix.welderen.df51.mine.scene.message

/**
 * Asks MineMessenger how many users the user follows.
 */
class QueryUserFollows()
