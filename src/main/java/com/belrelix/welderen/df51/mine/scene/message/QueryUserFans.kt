package com.belrelix.welderen.df51.mine.scene.message

/**
 * Asks MineMessenger how many fans the user has.
 */
class QueryUserFans()
