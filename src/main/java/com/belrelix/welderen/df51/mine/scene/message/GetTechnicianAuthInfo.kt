package com.belrelix.welderen.df51.mine.scene.message

/**
 * Asks MineMessenger for the user's technician certification.
 */
class GetTechnicianAuthInfo()
