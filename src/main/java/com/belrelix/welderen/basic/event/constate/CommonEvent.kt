/*
 * A singleton of distinct String keys declared as plain val rather than const, so they cannot be
 * used as annotation arguments.
 */
package com.belrelix.welderen.basic.event.constate

object CommonEvent {
    /**
     * The key's value differs from the constant's name.
     */
    val USER_VEHICLE_REFRESH = "VEHICLE_REFRESH"
    val DEVICE_REFRESH = "DEVICE_REFRESH"
    val MINE_REFRESH = "MINE_REFRESH"
    val HOME_REFRESH = "HOME_REFRESH"
    val LOGIN_SUC = "LOGIN_SUC"
    val UPGRADE_DOWNLOAD_BIN_SUC ="UPGRADE_DOWNLOAD_BIN_SUC"

    val EVENT_NO_RESULT = "EVENT_NO_RESULT"
    val EVENT_GO_HOME = "EVENT_GO_HOME"
    val EVENT_CAR_VIN = "EVENT_CAR_VIN"

}
