/*
 * Fully qualified names of an external app's package and activity, and of a service class.
 */
package com.evtavo.baisc.constants

const val FOTA_PACK_NAME = "com.abupdate.fota_demo_iot"
const val FOTA_CLASS_NAME = "com.abupdate.fota_demo_iot.view.activity.MainActivity"

/**
 * 保活服务
 */
const val IM_SERVICE_CLASS_NAME = "com.evtavo.mine.im.ImService"
