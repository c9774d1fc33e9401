package com.belrelix.welderen.df51.mine.scene.message

/**
 * Asks MineMessenger for the user's car-owner certification.
 */
class GetUserCarOwnerInfo()
