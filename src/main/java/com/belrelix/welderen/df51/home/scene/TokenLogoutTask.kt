/*
 * Deletes stored user vehicles, all device serial entries and user info through the scene's DAOs.
 */
package com.belrelix.welderen.df51.home.scene

internal class TokenLogoutTask(
    private val scene: TabHomeScene,
) {
    suspend fun execute() {
        scene.userVehicleDao.deleteUserVehicleEntity()
        scene.carDeviceListDao.deleteAllSerialEntity()
        scene.userInfoDao.deleteUserInfoEntity()
    }
}
