package com.belrelix.welderen.df51.mine.scene.message

/**
 * Asks MineMessenger for every medal and the ones the user holds.
 */
class GetAllMedalList()
