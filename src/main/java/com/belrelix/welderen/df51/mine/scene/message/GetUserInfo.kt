package com.belrelix.welderen.df51.mine.scene.message

/**
 * Asks MineMessenger for the logged-in user's profile.
 */
class GetUserInfo()
